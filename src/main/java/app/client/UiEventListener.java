/*
 * Single callback that receives a UiEvent; SecondChoiceBinder implements it.
 */
package app.client;

public interface UiEventListener
{
    void handleEvent(UiEvent ev);
}
