package biz.soltafen.MusicHistory;

class ScoreProgressLoopThree implements Runnable {

    final ScoreActivity activity;

    ScoreProgressLoopThree( final ScoreActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        while ( (activity.shownScore4 <= activity.score4) ) {
            // Update the progress bar and display the current value in the text view
            activity.handler.post( new ScoreProgressUpdateThree(this) );
            try {
                Thread.sleep( 40 );
            }
            catch ( final InterruptedException e ) {
                e.printStackTrace();
            }
        }
    }
}
