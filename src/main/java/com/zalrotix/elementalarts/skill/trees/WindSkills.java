/*
 * Registers the wind element's skill tree with SkillRegistry. Every node is built by Skill.passive
 * or Skill.active with Element.WIND and passed to SkillRegistry.register one at a time. Passive
 * nodes carry a list of PassiveModifier entries, each naming an attribute, an AttributeModifier
 * operation and an amount. Active nodes instead carry a second string key, a long value and a
 * trailing -1. Nodes link into chains through the parent id argument, where null starts a chain,
 * and register() finishes by calling registerWindAttackVarietyNodes(), whose nodes name parents
 * that register() has already added.
 */
package com.zalrotix.elementalarts.skill.trees;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.skill.PassiveModifier;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

/**
 * Holds no state, and all work happens inside the static register() call. Calling it twice repeats
 * every SkillRegistry.register call with the same ids, and the registry decides what happens with
 * repeated ids.
 */
public class WindSkills {

    /**
     * Private so the class is used only through its static methods and is never instantiated.
     */
    private WindSkills() {}

    /**
     * Registers eight chains whose first node has a null parent: wind_step, wind_gale_strike_1,
     * wind_tailwind_1, wind_barrier_1, wind_whirl_step_1, wind_storm_heart_1, wind_cyclone_novice
     * and wind_feather_step_1. Every parent id passed here names a node registered earlier in this
     * method. Side branches reuse one node as parent more than once, as wind_step_3 does for both
     * wind_double_jump and wind_dash_1, so keep that earlier-before-later order when inserting
     * nodes.
     */
    public static void register() {
        // ── 風 ──────────────────────────────────────────────────────────
        // 移動分岐: 移動速度のパッシブから空中移動のアクティブへ
        SkillRegistry.register(Skill.passive(
            "wind_step", Element.WIND, "風の歩み",
            "移動速度が3%上昇する。", 1, 0, -70,
            null, Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03)
            )
        ));
        // Second tier of the walking chain, with parent wind_step. The int argument rises from 1
        // to 2, and the second of the paired ints moves from -70 to -150, a step of 80 that recurs
        // between consecutive nodes throughout the file.
        SkillRegistry.register(Skill.passive(
            "wind_step_2", Element.WIND, "風の歩みII",
            "移動速度がさらに3%上昇する。", 2, 0, -150,
            "wind_step", Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03)
            )
        ));
        // MULTIPLY_TOTAL amounts compound rather than add. If wind_step, wind_step_2 and this node
        // all apply to Attributes.f_22279_, the value is multiplied by 1.03 × 1.03 × 1.04 =
        // 1.103336, about 10.3%, not the 10% the three descriptions add up to.
        SkillRegistry.register(Skill.passive(
            "wind_step_3", Element.WIND, "風の歩みIII",
            "移動速度がさらに4%上昇する。", 3, 0, -230,
            "wind_step_2", Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.04)
            )
        ));

        // 風の歩みIII → 二段跳躍
        SkillRegistry.register(Skill.active(
            "wind_double_jump", Element.WIND, "二段跳躍",
            "風の力で空中に再び跳び上がる。",
            4, -80, -300, "wind_step_3", Items.f_42688_,
            "wind_double_jump", 8000L, -1
        ));

        // 風の歩みIII → エアダッシュI
        SkillRegistry.register(Skill.active(
            "wind_dash_1", Element.WIND, "エアダッシュI",
            "空中で風を纏い前方へ突進する。",
            4, 80, -300, "wind_step_3", Items.f_42741_,
            "wind_dash_1", 12000L, -1
        ));
        // For active skills, the long argument falls from 12000 in wind_dash_1 to 9000 here and
        // 6000 in wind_dash_3, matching the descriptions' shorter reuse time. The second string
        // equals the id here, but several later nodes pass a different key, so renaming an id
        // leaves that key unchanged.
        SkillRegistry.register(Skill.active(
            "wind_dash_2", Element.WIND, "エアダッシュII",
            "突進距離が伸び、再使用時間も短縮される。",
            5, 80, -380, "wind_dash_1", Items.f_42741_,
            "wind_dash_2", 9_000L, -1
        ));
        // Third dash tier. Its id is the parent of both wind_jet_boots and wind_gale_sprinter, so
        // the chain forks here.
        SkillRegistry.register(Skill.active(
            "wind_dash_3", Element.WIND, "エアダッシュIII",
            "最大距離まで突進し、再使用時間がさらに短縮される。",
            6, 80, -460, "wind_dash_2", Items.f_42741_,
            "wind_dash_3", 6_000L, -1
        ));
        // Sits beside wind_dash_3 rather than below it: the first int of the pair jumps from 80 to
        // 160 while the second stays at -460.
        SkillRegistry.register(Skill.active(
            "wind_jet_boots", Element.WIND, "ジェットブーツ",
            "強力な噴射で高く舞い上がり、着地まで緩やかに滑空する。",
            7, 160, -460, "wind_dash_3", Items.f_42689_,
            "wind_jet_boots", 14_000L, -1
        ));

        // 移動系のパッシブ
        SkillRegistry.register(Skill.passive(
            "wind_featherfall", Element.WIND, "羽根の加護",
            "ノックバック耐性がわずかに上昇する。", 3,
            -80, -380, "wind_double_jump", Items.f_42714_,
            List.of(
                new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05)
            )
        ));
        // Second node of the side branch that starts at wind_featherfall under wind_double_jump.
        // Its MULTIPLY_TOTAL 0.04 on Attributes.f_22279_ compounds with the walking chain's
        // modifiers instead of adding to them.
        SkillRegistry.register(Skill.passive(
            "wind_skybound_grace", Element.WIND, "天翔の優雅",
            "移動速度がさらに4%上昇する。", 5,
            -80, -460, "wind_featherfall", Items.f_42402_,
            List.of(
                new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.04)
            )
        ));
        // Continues the wind_featherfall branch, where the MULTIPLY_TOTAL amounts rise from 0.04
        // to 0.05.
        SkillRegistry.register(Skill.passive(
            "wind_skyfarer", Element.WIND, "空の旅人",
            "移動速度がさらに5%上昇する。", 6,
            -80, -540, "wind_skybound_grace", Items.f_42402_,
            List.of(
                new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.05)
            )
        ));
        // Hangs off wind_dash_3, not off the wind_featherfall branch, even though it shares that
        // branch's last row with second int -540. Its 0.06 is the largest MULTIPLY_TOTAL amount in
        // the file.
        SkillRegistry.register(Skill.passive(
            "wind_gale_sprinter", Element.WIND, "疾風の駆け手",
            "移動速度が大きく上昇する。", 7,
            80, -540, "wind_dash_3", Items.f_42402_,
            List.of(
                new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.06)
            )
        ));

        // ── 疾風撃 ─────────────────────────────────────────────────────
        SkillRegistry.register(Skill.passive(
            "wind_gale_strike_1", Element.WIND, "疾風撃I",
            "攻撃力が上昇する。", 1,
            150, 0, null, Items.f_42383_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5))
        ));
        // Passes null for the description where its neighbours pass text. The same happens in the
        // second node of the tailwind, barrier, whirl-step, storm-heart and cyclone chains, so
        // Skill or the code displaying it decides how null is shown.
        SkillRegistry.register(Skill.passive(
            "wind_gale_strike_2", Element.WIND, "疾風撃II",
            null, 2,
            230, 0, "wind_gale_strike_1", Items.f_42383_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5))
        ));
        // ADDITION amounts add up: the three gale-strike tiers together give 0.5 + 0.5 + 1.0 = 2.0
        // on Attributes.f_22281_, applied before any MULTIPLY_TOTAL modifiers on that attribute.
        SkillRegistry.register(Skill.passive(
            "wind_gale_strike_3", Element.WIND, "疾風撃III",
            "攻撃力がさらに大きく上昇する。", 3,
            310, 0, "wind_gale_strike_2", Items.f_42388_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))
        ));

        // Branches off wind_gale_strike_3 into the projectile line. Unlike in the dash chain, the
        // long value here grows with each tier: 4000, 6000, then 8000.
        SkillRegistry.register(Skill.active(
            "wind_gust_1", Element.WIND, "風弾撃I",
            "圧縮した風を弾として撃ち出す。",
            3, 390, -60, "wind_gale_strike_3", Items.f_42388_,
            "wind_gust_1", 4_000L, -1
        ));
        SkillRegistry.register(Skill.active(
            "wind_gust_2", Element.WIND, "風弾撃II",
            "より強力な風弾を撃ち出す。",
            5, 470, -120, "wind_gust_1", Items.f_42388_,
            "wind_gust_2", 6_000L, -1
        ));
        // wind_gust_3 is the parent of both wind_gale_execute and, in
        // registerWindAttackVarietyNodes, wind_tornado_shot_active.
        SkillRegistry.register(Skill.active(
            "wind_gust_3", Element.WIND, "風弾撃III",
            "最大威力の風弾を撃ち出す。",
            7, 550, -180, "wind_gust_2", Items.f_42393_,
            "wind_gust_3", 8_000L, -1
        ));

        // Named as parent by wind_tempest_avatar below and by wind_blade_storm_active in
        // registerWindAttackVarietyNodes, so two branches leave from here.
        SkillRegistry.register(Skill.passive(
            "wind_gale_execute", Element.WIND, "疾風の止め",
            "弱った敵に対して追加の攻撃力を発揮する。", 6,
            630, -180, "wind_gust_3", Items.f_42393_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.5))
        ));

        // Second child of wind_gale_strike_3 alongside wind_gust_1, starting a chain of three
        // passives that ends at wind_windborne_reach.
        SkillRegistry.register(Skill.passive(
            "wind_windborne_might", Element.WIND, "風の膂力",
            "攻撃速度がわずかに上昇する。", 4,
            310, -80, "wind_gale_strike_3", Items.f_42383_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.15))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_razor_gale", Element.WIND, "剃刀の疾風",
            "攻撃力が上昇する。", 5,
            390, -140, "wind_windborne_might", Items.f_42388_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        // Targets Attributes.f_22281_, the same attribute as the gale-strike chain, with an
        // ADDITION of 1.5, which matches its description of attack power.
        SkillRegistry.register(Skill.passive(
            "wind_windborne_reach", Element.WIND, "風撃の間合い",
            "攻撃力がさらに上昇する。", 6,
            390, -220, "wind_razor_gale", Items.f_42388_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.5))
        ));
        // Its int argument is 28, far above every other node in the file, where the next highest
        // is 9. Its active key, wind_cyclone_ultimate, differs from its id. Its long value of
        // 50000 is the second largest in the file, after wind_second_wind's 60000.
        SkillRegistry.register(Skill.active(
            "wind_tempest_avatar", Element.WIND, "テンペストアヴァター",
            "自身を嵐そのものと化し、周囲に暴風の爆発を解き放つ究極奥義。",
            28, 630, -260, "wind_gale_execute", Items.f_42686_,
            "wind_cyclone_ultimate", 50_000L, -1
        ));

        // ── 追い風の道 ─────────────────────────────────────────────────
        // 移動速度を伸ばしながら、幸運系のスキルへ接続する。
        SkillRegistry.register(Skill.passive(
            "wind_tailwind_1", Element.WIND, "追い風I",
            "移動速度が2%上昇する。", 1,
            -150, 0, null, Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.02))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_tailwind_2", Element.WIND, "追い風II",
            null, 2,
            -230, 0, "wind_tailwind_1", Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.02))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_tailwind_3", Element.WIND, "追い風III",
            "移動速度がさらに上昇する。", 3,
            -310, 0, "wind_tailwind_2", Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03))
        ));

        // ── 風に導かれし者 ─────────────────────────────────────────────
        // 幸運を伸ばしながら、高次の運命スキルへ到達する。
        SkillRegistry.register(Skill.passive(
            "wind_windfall_luck_1", Element.WIND, "風の幸運I",
            "幸運が上昇する。", 3,
            -390, -70, "wind_tailwind_3", Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        // The luck side splits from wind_tailwind_3 into two rows. This node keeps the second int
        // at -70, while wind_graceful_landing and its followers sit at 70.
        SkillRegistry.register(Skill.passive(
            "wind_windfall_luck_2", Element.WIND, "風の幸運II",
            "幸運がさらに上昇する。", 5,
            -470, -70, "wind_windfall_luck_1", Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_graceful_landing", Element.WIND, "しなやかな着地",
            "ノックバック耐性がわずかに上昇する。", 3,
            -390, 70, "wind_tailwind_3", Items.f_42714_,
            List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))
        ));
        // Parent wind_graceful_landing. wind_skybourne_stride below names this active node as its
        // parent, so a passive can follow an active in a chain.
        SkillRegistry.register(Skill.active(
            "wind_glide", Element.WIND, "滑空の風",
            "風に身を委ね、緩やかに滑空する。",
            6, -470, 70, "wind_graceful_landing", Items.f_42741_,
            "wind_glide", 25_000L, -1
        ));
        SkillRegistry.register(Skill.passive(
            "wind_zephyrs_favor", Element.WIND, "そよ風の恩寵",
            "幸運が大きく上昇する。", 6,
            -550, -70, "wind_windfall_luck_2", Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 2.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_skybourne_stride", Element.WIND, "空駆ける足取り",
            "移動速度がさらに上昇する。", 6,
            -550, 70, "wind_glide", Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.04))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_fortune_1", Element.WIND, "運命の風I",
            "幸運が上昇する。", 6,
            -630, -70, "wind_zephyrs_favor", Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_fortune_2", Element.WIND, "運命の風II",
            "幸運がさらに上昇する。", 7,
            -710, -70, "wind_fortune_1", Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        // The ADDITION amounts to Attributes.f_22286_ along wind_windfall_luck_1,
        // wind_windfall_luck_2, wind_zephyrs_favor, wind_fortune_1, wind_fortune_2 and this node
        // total 1 + 1 + 2 + 1 + 1 + 2 = 8.0.
        SkillRegistry.register(Skill.passive(
            "wind_windswept_fortune", Element.WIND, "風に舞う幸運",
            "幸運が大きく上昇する。", 8,
            -790, -70, "wind_fortune_2", Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 2.0))
        ));
        // Side node of wind_fortune_2: it has the same first int, -710, but its second int is 0
        // instead of -70, so it leaves the -70 row.
        SkillRegistry.register(Skill.passive(
            "wind_sense", Element.WIND, "風読みの感覚",
            "幸運がわずかに上昇する。", 6,
            -710, 0, "wind_fortune_2", Items.f_42401_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))
        ));

        // ── 嵐の護り ───────────────────────────────────────────────────
        // 防具を育て、風防の壁へ接続する防御特化ライン。
        SkillRegistry.register(Skill.passive(
            "wind_barrier_1", Element.WIND, "風の障壁I",
            "防御力が上昇する。", 2,
            -150, 220, null, Items.f_42740_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_barrier_2", Element.WIND, "風の障壁II",
            null, 3,
            -150, 300, "wind_barrier_1", Items.f_42740_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_barrier_3", Element.WIND, "風の障壁III",
            "防御力がさらに上昇する。", 4,
            -150, 380, "wind_barrier_2", Items.f_42740_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2.0))
        ));
        // Names wind_barrier_2 as parent, not wind_barrier_3, so the ward chain branches before
        // the third barrier tier.
        SkillRegistry.register(Skill.passive(
            "wind_gust_ward_1", Element.WIND, "疾風の守りI",
            "ノックバック耐性が上昇する。", 3,
            -230, 340, "wind_barrier_2", Items.f_42469_,
            List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_gust_ward_2", Element.WIND, "疾風の守りII",
            "ノックバック耐性がさらに上昇する。", 5,
            -310, 340, "wind_gust_ward_1", Items.f_42473_,
            List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))
        ));
        // The active key wind_deflect differs from the id wind_deflecting_winds. The two strings
        // are separate arguments, so changing one leaves the other as it is.
        SkillRegistry.register(Skill.active(
            "wind_deflecting_winds", Element.WIND, "風防の壁",
            "一時的に身の回りへ暴風の壁を展開し、耐性と速度を高めて敵を押し返す。",
            6, -150, 460, "wind_barrier_3", Items.f_42740_,
            "wind_deflect", 30_000L, -1
        ));
        SkillRegistry.register(Skill.passive(
            "wind_unbreakable_gale", Element.WIND, "不壊の疾風",
            "防具強度が上昇する。", 6,
            -230, 460, "wind_deflecting_winds", Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        // Ends the barrier branch with an ADDITION of 4.0 to Attributes.f_22276_, the same
        // attribute the storm-heart chain raises in steps of 2.0 and 3.0.
        SkillRegistry.register(Skill.passive(
            "wind_sanctuary", Element.WIND, "風の聖域",
            "最大体力が上昇する。", 7,
            -230, 540, "wind_unbreakable_gale", Items.f_42747_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 4.0))
        ));

        // ── 旋風の型 ───────────────────────────────────────────────────
        // 攻撃速度を伸ばしながら、斬撃系のアクティブへ到達する。
        SkillRegistry.register(Skill.passive(
            "wind_whirl_step_1", Element.WIND, "旋風の型I",
            "攻撃速度が上昇する。", 2,
            150, 80, null, Items.f_42383_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.10))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_whirl_step_2", Element.WIND, "旋風の型II",
            null, 3,
            230, 80, "wind_whirl_step_1", Items.f_42383_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.10))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_whirl_step_3", Element.WIND, "旋風の型III",
            "攻撃速度がさらに上昇する。", 4,
            310, 80, "wind_whirl_step_2", Items.f_42388_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.15))
        ));
        // Its key, wind_vortex_pull, differs from its id. Its parent, wind_whirl_step_3, is also
        // the parent of wind_tempest_footwork and of wind_shockwave_kick_active in
        // registerWindAttackVarietyNodes.
        SkillRegistry.register(Skill.active(
            "wind_vortex_slash", Element.WIND, "渦潮の斬撃",
            "周囲に渦を発生させ、近くの敵を引き寄せる。",
            6, 390, 140, "wind_whirl_step_3", Items.f_42714_,
            "wind_vortex_pull", 18_000L, -1
        ));
        SkillRegistry.register(Skill.passive(
            "wind_tempest_footwork", Element.WIND, "疾風の足捌き",
            "攻撃速度がさらに上昇する。", 5,
            390, 20, "wind_whirl_step_3", Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.15))
        ));
        // Its key is wind_jet_strike, not the id. wind_hurricane_form below hangs off this active
        // node.
        SkillRegistry.register(Skill.active(
            "wind_jet_stream_slash", Element.WIND, "気流斬り",
            "風を纏って前方へ踏み込み、斬撃と共に加速する。",
            7, 470, 20, "wind_tempest_footwork", Items.f_42741_,
            "wind_jet_strike", 15_000L, -1
        ));
        SkillRegistry.register(Skill.passive(
            "wind_hurricane_form", Element.WIND, "颶風の構え",
            "攻撃力が上昇する。", 8,
            550, 20, "wind_jet_stream_slash", Items.f_42393_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0))
        ));

        // ── 嵐の心臓 ───────────────────────────────────────────────────
        // 最大体力を土台に、防御寄りの嵐スキルへ到達する。
        SkillRegistry.register(Skill.passive(
            "wind_storm_heart_1", Element.WIND, "嵐の心臓I",
            "最大体力が上昇する。", 2,
            0, 150, null, Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_storm_heart_2", Element.WIND, "嵐の心臓II",
            null, 3,
            0, 230, "wind_storm_heart_1", Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_storm_heart_3", Element.WIND, "嵐の心臓III",
            "最大体力がさらに上昇する。", 4,
            0, 310, "wind_storm_heart_2", Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0))
        ));
        // Branches sideways from wind_storm_heart_3, with the first int moving from 0 to 80, into
        // Attributes.f_22285_, which wind_tempered_by_storms raises by another 1.0.
        SkillRegistry.register(Skill.passive(
            "wind_resilient_gale", Element.WIND, "強靭なる疾風",
            "防具強度が上昇する。", 5,
            80, 350, "wind_storm_heart_3", Items.f_42469_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_tempered_by_storms", Element.WIND, "嵐に鍛えられし者",
            "防具強度がさらに上昇する。", 6,
            80, 430, "wind_resilient_gale", Items.f_42473_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        // The storm-heart path to this node adds 2.0 + 2.0 + 2.0 + 3.0 = 9.0 to
        // Attributes.f_22276_ through ADDITION modifiers.
        SkillRegistry.register(Skill.passive(
            "wind_windswept_vitality", Element.WIND, "疾風の活力",
            "最大体力が上昇する。", 6,
            0, 390, "wind_storm_heart_3", Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 3.0))
        ));
        // Its long value of 60000 is the largest in the file.
        SkillRegistry.register(Skill.active(
            "wind_second_wind", Element.WIND, "二度目の息吹",
            "風の加護で自らを癒し、一時的に衝撃を吸収する力を得る。",
            7, 0, 470, "wind_windswept_vitality", Items.f_42747_,
            "wind_second_wind", 60_000L, -1
        ));

        // ── 旋風術 ─────────────────────────────────────────────────────
        // 攻撃力を伸ばし、範囲攻撃のアクティブへ接続する。
        SkillRegistry.register(Skill.passive(
            "wind_cyclone_novice", Element.WIND, "旋風術・初伝",
            "攻撃力が上昇する。", 2,
            650, 220, null, Items.f_42386_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_cyclone_adept", Element.WIND, "旋風術・中伝",
            null, 3,
            730, 220, "wind_cyclone_novice", Items.f_42391_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_cyclone_master", Element.WIND, "旋風術・奥伝",
            "攻撃力がさらに上昇する。", 4,
            810, 220, "wind_cyclone_adept", Items.f_42396_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.5))
        ));
        // First of three actives stacked in a column at first int 890, with second ints 260, 340
        // and 420, each naming the previous one as parent. wind_gale_slam and wind_skyfall_strike
        // also parent nodes in registerWindAttackVarietyNodes.
        SkillRegistry.register(Skill.active(
            "wind_gale_slam", Element.WIND, "ゲイルスラム",
            "跳び上がり、着地の衝撃波で周囲の敵を吹き飛ばす。",
            6, 890, 260, "wind_cyclone_master", Items.f_42396_,
            "wind_gale_slam", 16_000L, -1
        ));
        SkillRegistry.register(Skill.active(
            "wind_skyfall_strike", Element.WIND, "スカイフォールストライク",
            "一瞬浮遊した後、急降下して周囲を打ち払う。",
            7, 890, 340, "wind_gale_slam", Items.f_42714_,
            "wind_skyfall_strike", 20_000L, -1
        ));
        SkillRegistry.register(Skill.active(
            "wind_raging_squall", Element.WIND, "レイジングスコール",
            "荒れ狂う突風を放ち、周囲の敵を大きく吹き飛ばす。",
            8, 890, 420, "wind_skyfall_strike", Items.f_42689_,
            "wind_raging_squall", 25_000L, -1
        ));
        // Closes the cyclone path. The ADDITION amounts on Attributes.f_22281_ along it are 1.0 +
        // 1.0 + 1.5 + 2.0 = 6.5, with three actives in between that carry no modifiers.
        SkillRegistry.register(Skill.passive(
            "wind_storm_caller", Element.WIND, "嵐を呼ぶ者",
            "攻撃力が大きく上昇する。", 8,
            890, 500, "wind_raging_squall", Items.f_42686_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0))
        ));

        // ── 回避の歩法 ─────────────────────────────────────────────────
        // 足回りを強化して回避スキルを広げる。
        SkillRegistry.register(Skill.passive(
            "wind_feather_step_1", Element.WIND, "羽根の足取りI",
            "移動速度が2%上昇する。", 2,
            -300, 640, null, Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.02))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_feather_step_2", Element.WIND, "羽根の足取りII",
            "移動速度がさらに上昇する。", 3,
            -380, 640, "wind_feather_step_1", Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.02))
        ));
        // wind_feather_step_2 forks here. This active sits at second int 680 and wind_windrunner
        // at 600, on either side of the chain's 640 row.
        SkillRegistry.register(Skill.active(
            "wind_evasive_gust", Element.WIND, "回避の疾風",
            "風を蹴って素早く側方へ避ける。",
            5, -460, 680, "wind_feather_step_2", Items.f_42584_,
            "wind_evasive_gust", 10_000L, -1
        ));
        SkillRegistry.register(Skill.passive(
            "wind_windrunner", Element.WIND, "風走者",
            "移動速度がさらに上昇する。", 5,
            -460, 600, "wind_feather_step_2", Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03))
        ));
        SkillRegistry.register(Skill.passive(
            "wind_silent_gale", Element.WIND, "静かなる疾風",
            "ノックバック耐性がわずかに上昇する。", 6,
            -540, 600, "wind_windrunner", Items.f_42714_,
            List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))
        ));

        // Runs after every node above, so the parents it names (wind_gale_execute, wind_gust_3,
        // wind_whirl_step_3, wind_gale_slam and wind_skyfall_strike) are already registered when
        // it adds their children.
        registerWindAttackVarietyNodes();
    }

    /**
     * Adds eight active nodes and no passives. Each id ends in _active, while its key is the id
     * without that suffix, as wind_blade_storm_active uses wind_blade_storm. Two chains run inside
     * this method: wind_hurricane_kick_active follows wind_blade_storm_active, and
     * wind_tornado_shot_active leads to wind_gale_barrage_active and then
     * wind_vortex_cannon_active. Keep each parent before its children here as well.
     */
    private static void registerWindAttackVarietyNodes() {
        // 既存ルートの末端から伸びる攻撃アクティブの分岐
        SkillRegistry.register(Skill.active(
            "wind_blade_storm_active", Element.WIND, "刃風爆",
            "周囲5mに刃のような風を解き放ち、近くの全ての敵にダメージを与える。",
            6, 710, -220, "wind_gale_execute", Items.f_42714_,
            "wind_blade_storm", 12_000L, -1
        ));
        // Continues the row at second int -220 that wind_blade_storm_active starts at 710, one
        // step of 80 further out.
        SkillRegistry.register(Skill.active(
            "wind_hurricane_kick_active", Element.WIND, "颶風蹴り",
            "風を纏った強烈な蹴りで至近の敵を大ダメージと共に大きく吹き飛ばす。",
            7, 790, -220, "wind_blade_storm_active", Items.f_42483_,
            "wind_hurricane_kick", 15_000L, -1
        ));
        // Placed at (310, 200) under wind_whirl_step_3, as the third node naming it as parent.
        SkillRegistry.register(Skill.active(
            "wind_shockwave_kick_active", Element.WIND, "衝撃波の蹴り",
            "踏み込みながら前方に衝撃波を放ち、正面の敵を大きく吹き飛ばす。",
            6, 310, 200, "wind_whirl_step_3", Items.f_42471_,
            "wind_shockwave_kick", 10_000L, -1
        ));
        // Its pair, (550, -300), lines up under wind_gust_3's (550, -180) in the first int.
        SkillRegistry.register(Skill.active(
            "wind_tornado_shot_active", Element.WIND, "竜巻弾",
            "高密度の圧縮風弾を放ち、遠距離の敵に大ダメージを与える。",
            8, 550, -300, "wind_gust_3", Items.f_42689_,
            "wind_tornado_shot", 18_000L, -1
        ));
        // Nothing in this call carries the shot count or spread from the description. These
        // arguments only define the node and its key, wind_gale_barrage.
        SkillRegistry.register(Skill.active(
            "wind_gale_barrage_active", Element.WIND, "疾風連弾",
            "3発の風弾を扇状に連続発射する。",
            7, 630, -300, "wind_tornado_shot_active", Items.f_42688_,
            "wind_gale_barrage", 14_000L, -1
        ));
        // Its int argument of 9 is the highest of any node except wind_tempest_avatar.
        SkillRegistry.register(Skill.active(
            "wind_vortex_cannon_active", Element.WIND, "渦流砲",
            "前方の標的に渦を凝縮した超高速弾を叩き込む。",
            9, 710, -300, "wind_gale_barrage_active", Items.f_42686_,
            "wind_vortex_cannon", 22_000L, -1
        ));
        // Sits one step of 80 past wind_gale_slam on the same second int, 260.
        // wind_maelstrom_strike_active below does the same for wind_skyfall_strike at 340.
        SkillRegistry.register(Skill.active(
            "wind_pressure_slam_active", Element.WIND, "圧縮爆風",
            "周囲に爆発的な圧縮気流を放ち、広範囲の敵を吹き飛ばしダメージを与える。",
            8, 970, 260, "wind_gale_slam", Items.f_42686_,
            "wind_pressure_slam", 20_000L, -1
        ));
        SkillRegistry.register(Skill.active(
            "wind_maelstrom_strike_active", Element.WIND, "竜巻吸引撃",
            "周囲の敵を引き寄せてから一気に風刃で薙ぎ払う。",
            8, 970, 340, "wind_skyfall_strike", Items.f_42714_,
            "wind_maelstrom_strike", 24_000L, -1
        ));
    }
}
