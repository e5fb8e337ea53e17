/*
 * Shows the exit screen's app list when a message with what equal to 1 arrives and
 * activity.appItems is non-empty; other messages are ignored. The no-argument Handler constructor
 * ties it to the creating thread's looper.
 */
package app.ui.exit;

import android.os.Handler;
import android.os.Message;

import com.lorleria.pdf.translator.tools.zone.exit.Shining_Exit_Activity;

public class ExitHandler extends Handler {

	public ExitHandler(Shining_Exit_Activity activity) {
		this.activity=activity;
	}

	public final Shining_Exit_Activity activity;
	
    @Override
    public void handleMessage(Message parmMessage) {
        if (parmMessage.what == 1 && activity.appItems.size() > 0) {
        	Shining_Exit_Activity.showAppItems(activity,activity.appItems);
        }
    }
}
