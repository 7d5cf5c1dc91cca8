/*
 * Points a GeckoLib entity model for projectiles at mod assets named after the given model name.
 * An optional second constructor replaces only the texture path. For example, model "bolt" with
 * texture "spark" uses elementalarts:textures/entity/spark.png, while the parent still resolves
 * the rest from elementalarts:bolt.
 */
package com.zalrotix.elementalarts.client.model;

import com.zalrotix.elementalarts.entity.ElementalProjectileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ElementalGeoModel extends DefaultedEntityGeoModel<ElementalProjectileEntity> {

    private final ResourceLocation textureOverride;

    public ElementalGeoModel(String name) {
        super(new ResourceLocation("elementalarts:" + name));
        this.textureOverride = null;
    }

    /** テクスチャファイル名を明示指定するコンストラクタ（テクスチャ名 != モデル名の場合） */
    public ElementalGeoModel(String name, String textureName) {
        super(new ResourceLocation("elementalarts:" + name));
        this.textureOverride = new ResourceLocation("elementalarts:"
                + "textures/entity/" + textureName + ".png");
    }

    @Override
    public ResourceLocation getTextureResource(ElementalProjectileEntity animatable) {
        // With no override, the texture comes from the parent's naming rules.
        return textureOverride != null ? textureOverride : super.getTextureResource(animatable);
    }
}
