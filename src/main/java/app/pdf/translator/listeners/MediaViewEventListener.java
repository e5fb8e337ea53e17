/*
 * Implements every com.facebook.ads MediaViewListener callback with an empty body, so play, pause,
 * completion, volume changes and fullscreen transitions of an ad's media view trigger nothing. The
 * select activity passed in is not stored, and the listener keeps no state.
 */
package app.pdf.translator.listeners;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;

public class MediaViewEventListener implements MediaViewListener
{
	public MediaViewEventListener(Shining_Select_Activity activity)
	{

	}

	@Override
	public void onPlay(MediaView mediaView)
	{

	}

	@Override
	public void onVolumeChange(MediaView mediaView, float volumePercent)
	{

	}

	@Override
	public void onPause(MediaView mediaView)
	{

	}

	@Override
	public void onComplete(MediaView mediaView)
	{

	}

	@Override
	public void onEnterFullscreen(MediaView mediaView)
	{

	}

	@Override
	public void onExitFullscreen(MediaView mediaView)
	{

	}

	@Override
	public void onFullscreenBackground(MediaView mediaView)
	{

	}

	@Override
	public void onFullscreenForeground(MediaView mediaView)
	{

	}
}
