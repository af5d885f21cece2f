/*
 * The lifecycle calls a task answers to (start, pause, resume, stop), plus building its settings
 * into a form.
 */
package app.client;

public interface ControllableTask
{
    void startTask();

    void pauseTask();

    void resumeTask();

    void stopTask();

    void buildForm(UiContainer form);
}
