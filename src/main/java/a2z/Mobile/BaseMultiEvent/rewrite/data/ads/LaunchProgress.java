package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

/**
 * The progress of the event launch under way; a failed launch sets it back to 0.
 */
public final class LaunchProgress {
    private static final LaunchProgress instance = new LaunchProgress();

    private double progress;

    public static LaunchProgress getInstance() {
        return instance;
    }

    private LaunchProgress() {
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }
}
