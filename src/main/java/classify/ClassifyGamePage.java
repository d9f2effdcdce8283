package classify;

/**
 * A page showing one classify game; screenshot reports name the game by its id.
 */
public interface ClassifyGamePage {

    int getClassifyGameId();
}
