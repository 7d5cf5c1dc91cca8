// Stand-in for GeckoLib's entity renderer: drawing an entity loads its model, animations and texture from assets/ on the classpath, failing when one is missing, and plays what its controllers pick.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;
    /** The animations played at the last render. */
    public final List<String> playing = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    private static InputStream open(ResourceLocation id, String what) {
        InputStream in = GeoEntityRenderer.class.getClassLoader()
                .getResourceAsStream("assets/" + id.getNamespace() + "/" + id.getPath());
        if (in == null) throw new IllegalStateException("Unable to find " + what + " file: " + id);
        return in;
    }

    private static JsonObject json(ResourceLocation id, String what) {
        try (InputStream in = open(id, what)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Unable to read " + what + " file: " + id, e);
        }
    }

    @Override
    public void render(T entity) {
        // Unlike GeckoLib, which caches assets when resources reload, this reads the files from
        // the classpath again on every render and draws nothing.
        json(model.getModelResource(entity), "model");
        JsonObject animations = json(model.getAnimationResource(entity), "animation").getAsJsonObject("animations");
        try (InputStream in = open(model.getTextureResource(entity), "texture")) {
            in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The renderer records animation names instead of posing bones, so the list holds only the
        // latest render.
        playing.clear();
        for (AnimationController<?> c : entity.getAnimatableInstanceCache()
                .getManagerForId(entity.m_20148_().getMostSignificantBits()).getAnimationControllers().values()) {
            RawAnimation animation = c.process();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getAnimationStages()) {
                if (animations == null || !animations.has(stage.animationName())) {
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " in " + model.getAnimationResource(entity));
                }
                playing.add(stage.animationName());
            }
        }
    }
}
