package pl.droidsonroids.gif;

/**
 * Resource ID tables for the library's styleable attributes.
 */
public final class R
{
	public static final class styleable
	{
		/**
		 * These index constants give each attribute's position in the array of the same name.
		 */
		public static final int GifTextureView_gifSource = 0;

		public static final int GifTextureView_isOpaque = 1;

		public static final int[] GifTextureView = { 2130837645, 2130837661 };

		public static final int GifView_freezesAnimation = 0;
		public static final int[] GifView = { 2130837643 };
	}
}
