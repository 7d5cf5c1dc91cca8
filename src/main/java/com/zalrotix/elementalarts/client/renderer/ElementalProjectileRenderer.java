/*
 * A GeckoLib renderer for elemental projectiles that builds an ElementalGeoModel from one or two
 * asset names. Both constructors set the inherited f_114477_ to 0.25.
 */
package com.zalrotix.elementalarts.client.renderer;

import com.zalrotix.elementalarts.client.model.ElementalGeoModel;
import com.zalrotix.elementalarts.entity.ElementalProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ElementalProjectileRenderer extends GeoEntityRenderer<ElementalProjectileEntity> {

    /** モデル名とテクスチャ名が同一のとき */
    public ElementalProjectileRenderer(EntityRendererProvider.Context ctx, String modelName) {
        super(ctx, new ElementalGeoModel(modelName));
        this.f_114477_ = 0.25f;
    }

    /** モデル名とテクスチャ名が異なるとき */
    public ElementalProjectileRenderer(EntityRendererProvider.Context ctx, String modelName, String textureName) {
        super(ctx, new ElementalGeoModel(modelName, textureName));
        this.f_114477_ = 0.25f;
    }
}
