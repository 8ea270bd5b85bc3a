package biz.soltafen.MusicHistory;

class ScoreProgressLoopFour implements Runnable {

    final ScoreActivity activity;

    ScoreProgressLoopFour( final ScoreActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        while ( (activity.shownScore5 <= activity.score5) ) {
            // Update the progress bar and display the current value in the text view
            activity.handler.post( new ScoreProgressUpdateFour(this) );
            try {
                Thread.sleep( 40 );
            }
            catch ( final InterruptedException e ) {
                e.printStackTrace();
            }
        }
    }
}
