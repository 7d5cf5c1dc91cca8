// Stand-in for GeckoLib's animation controller: each frame its handler picks the animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    /**
     * transitionTicks is ignored, where GeckoLib blends into a new animation over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    /** Runs the handler; the animation it set, or null when it stopped. */
    public RawAnimation process() {
        return handler.handle(new AnimationState<>(this)) == PlayState.CONTINUE ? animation : null;
    }
}
