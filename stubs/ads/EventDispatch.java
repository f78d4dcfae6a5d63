// Stand-in for the ads SDK's event dispatch: the target its string events go to.
package ads;

public class EventDispatch {
    public final EventTarget target;

    public EventDispatch(EventTarget target) {
        this.target = target;
    }
}
