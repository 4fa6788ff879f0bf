package app.game.core.util;

/**
 * State shared between the game screens.
 */
public class GameState {

    /**
     * True while a finished round's reward is shown and not yet credited by the server.
     */
    public static boolean rewardPending;
}
