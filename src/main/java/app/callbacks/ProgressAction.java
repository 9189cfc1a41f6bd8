package app.callbacks;

import com.tellevik.descargarmusica.MainActivity;

public class ProgressAction implements ActionCallback{
    public final MainActivity activity;

    public ProgressAction(MainActivity act) {
        activity = act;
    }

    @Override
    public void onAction() {
        // Reset before the thread starts, so the loop runs 101 times, for values 0 through 100
        // inclusive.
        activity.progress = 0;
        // Count from 0 to 100, posting an (empty) task to the handler at each step
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The counter lives on the activity, so any other write to progress changes how
                // many iterations run.
                while (activity.progress <= 100) {
                    activity.handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    try {
                        Thread.sleep(0L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.progress++;
                }
            }
        }).start();
    }
}
