/*
 * Native ad listener for the select screen that renders a loaded ad into the activity's ad
 * container. When an ad loads, it checks that this is the ad the activity currently holds. It then
 * inflates native_ad_unit, adds the AdChoices icon, and passes the layout and ad to
 * populateNativeAdView before attaching AdTouchListener. The click, error, media and impression
 * callbacks are empty.
 */
package app.pdf.translator.listeners;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;

public class SelectNativeAdListener implements NativeAdListener
{
	public final Shining_Select_Activity activity;

	public SelectNativeAdListener(Shining_Select_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad)
	{
		if (Shining_Select_Activity.getNativeAd(activity) != null)
		{
			// A callback for any ad other than the activity's current one is ignored, so an
			// outdated load does not render.
			if (Shining_Select_Activity.getNativeAd(activity) == ad)
			{
				// Unregister previous instance.
				Shining_Select_Activity.getNativeAd(activity).unregisterView();
				// Add the Ad view into the ad container.
				LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.native_ad_unit, Shining_Select_Activity.getAdContainer(activity), false);
				// The layout was inflated with attachToRoot false, so it is added here; each
				// matching load appends one more layout to the container.
				Shining_Select_Activity.getAdContainer(activity).addView(nativeAdLayout);
				// Add the AdChoices icon
				activity.secondaryAdContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
				// The icon is built only while adChoicesView is null, so at most one is created
				// per activity, and only when the layout has an ad_choices_container.
				if (activity.adChoicesView == null && activity.secondaryAdContainer != null)
				{
					activity.adChoicesView = new AdChoicesView(activity.getApplicationContext(), Shining_Select_Activity.getNativeAd(activity), true);
					activity.secondaryAdContainer.addView(activity.adChoicesView, 0);
				}
				// Render the data model onto the layout
				activity.populateNativeAdView(Shining_Select_Activity.getNativeAd(activity), nativeAdLayout, activity.getApplicationContext());
				// attach a touch listener to the ad
				Shining_Select_Activity.getNativeAd(activity).setOnTouchListener(new AdTouchListener(SelectNativeAdListener.this));
			}
		}
	}

	@Override
	public void onAdClicked(Ad ad)
	{

	}

	@Override
	public void onError(Ad ad, AdError error)
	{

	}

	@Override
	public void onMediaDownloaded(Ad ad)
	{

	}

	@Override
	public void onLoggingImpression(Ad ad)
	{

	}
}
