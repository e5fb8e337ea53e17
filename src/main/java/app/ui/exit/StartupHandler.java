/*
 * Shows the start screen's app list when a message with what equal to 0 arrives and
 * activity.appItems holds at least one entry; other messages do nothing.
 */
package app.ui.exit;

import android.os.Handler;
import android.os.Message;

import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class StartupHandler extends Handler {

	public StartupHandler(TaptoStart_Activity activity) {
		this.activity=activity;
	}

	public final TaptoStart_Activity activity;
	
    @Override
    public void handleMessage(Message parmMessage) {
        if (parmMessage.what == 0 && activity.appItems.size() > 0) {
        	TaptoStart_Activity.showAppItems(activity,activity.appItems);
        }
    }
}
