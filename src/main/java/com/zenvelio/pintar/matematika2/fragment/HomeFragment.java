/*
 * Builds the home screen, where four operation icons open SelectLevelActivity and a fifth icon
 * opens a rating dialog. onCreate runs before onCreateView and stores the host activity and
 * context, and the dialog and its store links read that context field later, on click. The
 * operation icons differ only in the string each sends under the "operation" extra: plus sends
 * "Penjumlahan", minus "Pengurangan", multiply "Perkalian" and divide "Pembagian". In the dialog,
 * Later and No just close it, while the star and Now both open this app's store page and then
 * close it.
 */
package com.zenvelio.pintar.matematika2.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.R;
import com.zenvelio.pintar.matematika2.Activity.FirstActivity;
import com.zenvelio.pintar.matematika2.Activity.SelectLevelActivity;

public class HomeFragment extends Fragment  {
	/**
	 * Cast in onCreate, so hosting this fragment in any activity other than FirstActivity throws
	 * ClassCastException there.
	 */
	private FirstActivity activity;
	/**
	 * Set in onCreate; the click handlers below read it, which works because taps only arrive
	 * after the view exists.
	 */
	Context context;
	ImageView plusIcon,minusIcon,mulIcon,divIcon,rateIcon;
	Animation slideFromBottomAnimation,slideInRightAnimation,slideInLeftAnimation,rotateAnimation;
    @Override
    public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
        
        final View root = inflater.inflate(R.layout.home_fragment, container, false);
        plusIcon=(ImageView)root.findViewById(R.id.ivPlus);
        minusIcon=(ImageView) root.findViewById(R.id.ivMinus);
        mulIcon=(ImageView) root.findViewById(R.id.ivMul);
        divIcon=(ImageView) root.findViewById(R.id.ivDiv);
        rateIcon=(ImageView) root.findViewById(R.id.ivRate);
        
        // getActivity() is used as the Context for loading animations and launching
        // SelectLevelActivity.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.rotate);
        slideFromBottomAnimation=AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        slideInLeftAnimation=AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        slideInRightAnimation=AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        
        // All five icons share one Animation instance, so they rotate together on the same
        // timeline.
        plusIcon.setAnimation(rotateAnimation);
        minusIcon.setAnimation(rotateAnimation);
        mulIcon.setAnimation(rotateAnimation);
        divIcon.setAnimation(rotateAnimation);
        rateIcon.setAnimation(rotateAnimation);
        // Each tap starts a new SelectLevelActivity, and the extra value is the only thing that
        // tells the four icons apart.
        plusIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),SelectLevelActivity.class);
				i.putExtra("operation", "Penjumlahan");
				startActivity(i);
				
			}
		});
        minusIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),SelectLevelActivity.class);
				i.putExtra("operation", "Pengurangan");
				startActivity(i);
			}
		});
        mulIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),SelectLevelActivity.class);
				i.putExtra("operation", "Perkalian");
				startActivity(i);
				
			}
		});
        divIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getActivity(),SelectLevelActivity.class);
				i.putExtra("operation", "Pembagian");
				startActivity(i);
				
			}
		});
        rateIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap of the rate icon, so no dialog state carries
				// over between taps.
				final Dialog d=new Dialog(context);
	    		d.setContentView(R.layout.rate_ask);
	    		TextView mLater=(TextView)d.findViewById(R.id.tvLater);
	    		TextView mNo=(TextView)d.findViewById(R.id.tvNo);
	    		TextView mNow=(TextView)d.findViewById(R.id.tvNow);
	    		ImageView starIv=(ImageView) d.findViewById(R.id.ivStar);
	    		// Widens the dialog window to the full screen width, while its height follows the
	    		// content of rate_ask.
	    		d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    		mLater.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});
	    // Like Later, No only dismisses, and neither choice is stored, so the dialog appears again
	    // on the next tap.
	    mNo.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});
	    
	    starIv.setOnClickListener(new android.view.View.OnClickListener() {
	          @Override
	          public void onClick(final View v) {
	            // Open this app's page in the Play Store app
	            final Uri uri = Uri.parse("market://details?id="
	                      + context.getPackageName()); 
	            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

	            // NO_HISTORY drops the store screen from the back stack once the user leaves it,
	            // and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
	            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
	            try {
	                startActivity(intent);
	            } catch (final ActivityNotFoundException anfe) {
	                // No store app installed: fall back to the web page
	                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName()))); 
	            }
	            // The dialog closes whether the store app or the web page was opened.
	            d.dismiss();
	          }
	        });
	    
	    // Now repeats the star's handler exactly: same store link, same fallback, same dismissal.
	    mNow.setOnClickListener(new android.view.View.OnClickListener() {
	          @Override
	          public void onClick(final View v) {
	            // Open this app's page in the Play Store app
	            final Uri uri = Uri.parse("market://details?id="
	                      + context.getPackageName()); 
	            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

	            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
	            try {
	                startActivity(intent);
	            } catch (final ActivityNotFoundException anfe) {
	                // No store app installed: fall back to the web page
	                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName()))); 
	            }
	            d.dismiss();
	          }
	        });
	
	    d.show();
		
		}
	});
         
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is already attached by onCreate, so these fields are ready before
        // onCreateView uses context.
        activity = (FirstActivity) getActivity();
        context = getContext();
        
    }
    
  
   
}
