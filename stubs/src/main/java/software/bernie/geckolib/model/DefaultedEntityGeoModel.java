// Stand-in for GeckoLib's entity model whose files are named after one id: geo/entity/<path>.geo.json, animations/entity/<path>.animation.json and textures/entity/<path>.png in the id's namespace.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation base;

    public DefaultedEntityGeoModel(ResourceLocation base) {
        this.base = base;
    }

    private ResourceLocation file(String prefix, String suffix) {
        return new ResourceLocation(base.getNamespace(), prefix + "/entity/" + base.getPath() + suffix);
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return file("geo", ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return file("textures", ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return file("animations", ".animation.json");
    }
}
