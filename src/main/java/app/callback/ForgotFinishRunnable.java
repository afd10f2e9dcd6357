package app.callback;

/**
 * ForgotResponseHandler posts this with a three-second delay after a successful reset request;
 * running it finishes the handler's activity.
 */
public class ForgotFinishRunnable implements Runnable {

    public final ForgotResponseHandler listener;

    public ForgotFinishRunnable(ForgotResponseHandler listener){
        this.listener = listener;
    }

    @Override
    public void run(){
        // finish the activity
        listener.activity.finish();
    }
}
