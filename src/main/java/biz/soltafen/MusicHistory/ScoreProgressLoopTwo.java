package biz.soltafen.MusicHistory;

class ScoreProgressLoopTwo implements Runnable {

    final ScoreActivity activity;

    ScoreProgressLoopTwo( final ScoreActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        while ( (activity.shownScore3 <= activity.score3) ) {
            // Update the progress bar and display the current value in the text view
            activity.handler.post( new ScoreProgressUpdateTwo(this) );
            try {
                Thread.sleep( 40 );
            }
            catch ( final InterruptedException e ) {
                e.printStackTrace();
            }
        }
    }
}
