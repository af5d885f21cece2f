/*
 * Runnable that calls refresh on the ChoiceSettingsForm it was given each time it runs.
 */
package app.client;

public final class ChoiceSettingsRefresher
implements Runnable
{
    private ChoiceSettingsForm target;
    ChoiceSettingsRefresher(ChoiceSettingsForm target) {
        this.target = target;
    }
    public void run() { this.target.refresh(); }
}
