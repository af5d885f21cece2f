package app.client;

// Marks tasks for which BaseTask.onMessageType arms IdleRestartTask.
public interface IdleRestartable
{
}
