/*
 * A stateless shared function that takes a SessionSpeaker.Builder and returns the built
 * SessionSpeaker. The presenter's load chain maps each flattened query row through it before
 * collecting the results into a list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import rx.functions.Func1;

final class SpeakerMapper implements Func1 {

    private static final SpeakerMapper INSTANCE = new SpeakerMapper();

    // Prevent direct instantiation
    private SpeakerMapper() {
        // Do nothing
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return ((SessionSpeaker.Builder) obj).build();
    }
}
