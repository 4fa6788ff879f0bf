package app.game.core.model;

/**
 * The server's answer to a completed task: its status ("ok" when credited) and the new balance.
 */
public class TaskResponse {

    public String status;
    /**
     * The balance arrives as text, while Prefs.setBalance takes an int.
     */
    public String balance;
}
