package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import services.ScreenOnService;

/** MenuActivity's alarm calls this every minute, so a stopped ScreenOnService starts again. */
public class StartServiceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, ScreenOnService.class));
	}
}
