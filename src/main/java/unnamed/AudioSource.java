/*
 * Lists the kinds of text AudioPlayer speaks; their names serve as utterance ids.
 */
package unnamed;

public class AudioSource {

    public enum Type {
        Word,
        Sentence
    }
}
