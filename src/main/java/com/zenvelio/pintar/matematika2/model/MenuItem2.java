/*
 * Plain holder pairing a drawable resource id with the label text that MenuAdapter shows.
 */
package com.zenvelio.pintar.matematika2.model;

public class MenuItem2 {
	public int iconResId;
	public String label;

	public MenuItem2(int iconResId, String label) {
		this.iconResId = iconResId;
		this.label = label;
	}
}
