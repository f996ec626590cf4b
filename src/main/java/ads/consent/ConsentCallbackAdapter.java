package ads.consent;

import androidx.camera.core.impl.t_2;

import codec2.ByteTextDecoder;
import app.startup.AdFlags;
import tasks.TaskScheduler;

public final class ConsentCallbackAdapter extends AdFlags.AppStateListener {
    public final AdManager manager;
    public final AdFlags settings;

    public ConsentCallbackAdapter(AdManager manager, AdFlags context) {
        this.manager = manager;
        this.settings = context;
    }
    @Override
    public final void onFirstCreated() {
        this.manager.getClass();
        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    }
    @Override
    public final void onClosed() {
        TaskScheduler manager = TaskScheduler.getInstance();
        t_2 runnable = new t_2(14, this, this.settings);

        manager.executors.executor.execute(runnable);
    }
}
