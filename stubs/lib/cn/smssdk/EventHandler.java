// Stand-in for Mob SMSSDK's EventHandler (cn.smssdk, not served by Maven): gets the result of an
// SMSSDK request; see SMSSDK.
package cn.smssdk;

public abstract class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
