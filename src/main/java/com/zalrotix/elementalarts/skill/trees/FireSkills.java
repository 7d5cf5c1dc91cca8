/*
 * Builds the fire element's skill tree as data by registering a fixed set of passive and active
 * skills with SkillRegistry when register() runs. Each private branch method makes a run of
 * SkillRegistry.register calls, each built by Skill.passive or Skill.active. Every entry except
 * the five branch roots names an earlier id as its prerequisite, so the calls form chains that
 * start from a root with a null prerequisite. Passive entries carry attribute modifier lists,
 * almost all built by the mod helper. Active entries carry a string key, a long value and -1
 * instead. The class keeps no state of its own.
 */
package com.zalrotix.elementalarts.skill.trees;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.skill.PassiveModifier;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

/**
 * Static-only holder whose numeric arguments follow a visible layout. The second integer generally
 * grows by 80 per step down a chain (0, 80, 160, ...), though a few side nodes repeat their
 * prerequisite's value. The third integer is fixed per branch at 0, 90, 180, 270 or 360, side
 * nodes sit 35 to either side of it, and the three attack variety nodes use -75.
 */
public class FireSkills {
    /**
     * The private constructor blocks instantiation; every member is static.
     */
    private FireSkills() {}

    /**
     * Runs the six branch registrations in a fixed order, and nothing guards against a second
     * call. Calling it twice re-issues every register call with the same ids, and what happens to
     * a repeated id is decided inside SkillRegistry.
     */
    public static void register() {
        registerCombustionBranch();
        // Kept after the combustion branch because its three nodes name fire_bolt_i, fire_bolt_iii
        // and fire_conflagration as prerequisites. With this order each of those ids is already
        // registered when the skill naming it is registered.
        registerAttackVarietyNodes();
        registerEnduranceBranch();
        registerMomentumBranch();
        registerUtilityBranch();
        registerVitalityBranch();
    }

    /**
     * Main offensive chain on third integer 0. Attack passives alternate with the three fire bolt
     * actives, then nova and lance, ending in an entry whose first integer of 28 is far above the
     * 1 to 8 range used everywhere else in this file.
     */
    private static void registerCombustionBranch() {
        // Root of the chain with a null prerequisite. ADDITION modifiers on one attribute sum, so
        // ember_spark, kindling, ember_focus and blaze_within together add 0.5 + 0.5 + 0.5 + 1.0 =
        // 2.5.
        SkillRegistry.register(Skill.passive("fire_ember_spark", Element.FIRE,
                "小さな火花",
                "攻撃力が0.5上昇する",
                1, 0, 0, null, Items.f_42593_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5)));

        // A +35 side node with the same prerequisite as kindling, so the chain forks at
        // ember_spark. Its modifier repeats ember_spark's attribute, operation and amount. All six
        // null descriptions in this file sit on a +35 side node.
        SkillRegistry.register(Skill.passive("fire_spark_control", Element.FIRE,
                "火花の制御",
                null,
                1, 80, 35, "fire_ember_spark", Items.f_42593_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5)));

        // Main-line child of ember_spark; both ember_focus and blaze_within name it, so the chain
        // forks again here.
        SkillRegistry.register(Skill.passive("fire_kindling", Element.FIRE,
                "くべる炎",
                "攻撃力がさらに0.5上昇する",
                1, 80, 0, "fire_ember_spark", Items.f_42593_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5)));

        // A -35 side node hanging off kindling; nothing in the file names it as a prerequisite.
        SkillRegistry.register(Skill.passive("fire_ember_focus", Element.FIRE,
                "燃焼の集中",
                "攻撃力が0.5上昇する",
                2, 160, -35, "fire_kindling", Items.f_42542_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5)));

        SkillRegistry.register(Skill.passive("fire_blaze_within", Element.FIRE,
                "内なる業火",
                "攻撃力が1上昇する",
                2, 160, 0, "fire_kindling", Items.f_42585_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0)));

        // First active. Its key "fire_bolt_1" is a separate string from the id "fire_bolt_i", so
        // renaming one leaves the other unchanged. The long argument rises across the three bolts:
        // 4000L, 5000L, 6000L.
        SkillRegistry.register(Skill.active("fire_bolt_i", Element.FIRE,
                "ファイアボルト・壱",
                "炎の弾を放ち、4のダメージを与えて対象を5秒間燃焼させる。",
                3, 240, 0, "fire_blaze_within", Items.f_42613_,
                "fire_bolt_1", 4000L, -1));

        // Its prerequisite is an active skill, so passives and actives share one pool of
        // prerequisite ids.
        SkillRegistry.register(Skill.passive("fire_stoke_flames", Element.FIRE,
                "炎を煽る",
                "攻撃力が1上昇する",
                3, 320, 0, "fire_bolt_i", Items.f_42585_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0)));

        // Uses MULTIPLY_BASE, which Minecraft applies to the base value plus all ADDITION amounts.
        // With that sum at 4.0, 0.05 adds 0.2. MULTIPLY_BASE amounts on one attribute add together
        // before multiplying, so this plus another 0.05 gives 4.0 × 1.10 = 4.4.
        SkillRegistry.register(Skill.passive("fire_ashen_edge", Element.FIRE,
                "灰塵の刃",
                "攻撃速度が5%上昇する",
                3, 400, -35, "fire_stoke_flames", Items.f_42383_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        // Hangs off stoke_flames, not bolt_i, so stoke_flames leads to both ashen_edge and
        // bolt_ii.
        SkillRegistry.register(Skill.active("fire_bolt_ii", Element.FIRE,
                "ファイアボルト・弐",
                "炎の弾を放ち、6のダメージを与えて対象を5秒間燃焼させる。",
                5, 400, 0, "fire_stoke_flames", Items.f_42613_,
                "fire_bolt_2", 5000L, -1));

        SkillRegistry.register(Skill.passive("fire_scorching_might", Element.FIRE,
                "灼熱の力",
                "攻撃力が1.5上昇する",
                4, 480, 0, "fire_bolt_ii", Items.f_42430_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.5)));

        // Also the prerequisite of fire_fan_blast_active in registerAttackVarietyNodes, so
        // changing this id breaks that link.
        SkillRegistry.register(Skill.active("fire_bolt_iii", Element.FIRE,
                "ファイアボルト・参",
                "炎の弾を放ち、9のダメージを与えて対象を5秒間燃焼させる。",
                6, 560, 0, "fire_scorching_might", Items.f_42613_,
                "fire_bolt_3", 6000L, -1));

        // Forks to smoke_veil and nova.
        SkillRegistry.register(Skill.passive("fire_scorch", Element.FIRE,
                "スコーチ",
                "攻撃力が2上昇する",
                5, 640, 0, "fire_bolt_iii", Items.f_42258_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0)));

        // Repeats its prerequisite's second integer of 640 instead of stepping by 80, unlike
        // spark_control.
        SkillRegistry.register(Skill.passive("fire_smoke_veil", Element.FIRE,
                "煙幕の残滓",
                null,
                2, 640, 35, "fire_scorch", Items.f_42593_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5)));

        // The key equals the id here, unlike the bolts.
        SkillRegistry.register(Skill.active("fire_nova", Element.FIRE,
                "フレイムノヴァ",
                "周囲の敵を燃焼させ、ダメージを与える。",
                6, 720, 0, "fire_scorch", Items.f_42542_,
                "fire_nova", 15000L, -1));

        // Three entries name this as their prerequisite: char_strike, lance and
        // fire_meteor_shot_active.
        SkillRegistry.register(Skill.passive("fire_conflagration", Element.FIRE,
                "大火",
                "攻撃力が2上昇する",
                6, 800, 0, "fire_nova", Items.f_42388_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0)));

        // Repeats its prerequisite's second integer of 800, like smoke_veil.
        SkillRegistry.register(Skill.passive("fire_char_strike", Element.FIRE,
                "焦がす一撃",
                "攻撃力が1上昇する",
                5, 800, -35, "fire_conflagration", Items.f_42755_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.active("fire_lance", Element.FIRE,
                "フレイムランス",
                "直線状の敵を貫く炎の槍を放つ。",
                8, 880, 0, "fire_conflagration", Items.f_42396_,
                "fire_lance", 20000L, -1));

        SkillRegistry.register(Skill.passive("fire_inner_furnace", Element.FIRE,
                "内なる炉",
                "攻撃力が2.5上昇する",
                7, 960, 0, "fire_lance", Items.f_42258_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.5)));

        // End of the chain. The key "inferno_ultimate" shares no word with the id, and 28 and
        // 55000L are the largest first integer and long value in the file.
        SkillRegistry.register(Skill.active("fire_avatar_of_inferno", Element.FIRE,
                "業火の化身",
                "強大な業火の爆発を引き起こし、周囲に大ダメージを与える。",
                28, 1040, 0, "fire_inner_furnace", Items.f_42686_,
                "inferno_ultimate", 55000L, -1));
    }

    /**
     * Three actives at third integer -75, each attached to a combustion node rather than to one
     * another. Each sits one 80 step past its prerequisite's second integer: 240 to 320, 560 to
     * 640, 800 to 880.
     */
    private static void registerAttackVarietyNodes() {
        // The id carries an _active suffix that the key "fire_flame_punch" drops. The same pattern
        // holds for every _active id in this file.
        SkillRegistry.register(Skill.active("fire_flame_punch_active", Element.FIRE,
                "炎拳",
                "至近距離の敵を爆炎の一撃で強打し燃焼させる。",
                4, 320, -75, "fire_bolt_i", Items.f_42542_,
                "fire_flame_punch", 8000L, -1));

        SkillRegistry.register(Skill.active("fire_fan_blast_active", Element.FIRE,
                "炎の扇撃",
                "前方に扇状の炎を展開し、中距離の敵を燃焼させる。",
                6, 640, -75, "fire_bolt_iii", Items.f_42613_,
                "fire_fan_blast", 12000L, -1));

        SkillRegistry.register(Skill.active("fire_meteor_shot_active", Element.FIRE,
                "メテオボール",
                "高密度の炎弾を放ち、遠距離の敵に大ダメージを与える。",
                8, 880, -75, "fire_conflagration", Items.f_42258_,
                "fire_meteor_shot", 20000L, -1));
    }

    /**
     * Defensive chain on third integer 90, with side nodes at 55 and 125.
     */
    private static void registerEnduranceBranch() {
        // Root with a null prerequisite.
        SkillRegistry.register(Skill.passive("fire_warm_hide", Element.FIRE,
                "温もりの皮膚",
                "防御力が1上昇する",
                1, 0, 90, null, Items.f_42048_,
                mod(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_ember_scale", Element.FIRE,
                "灼熱の鱗",
                "防御力がさらに1上昇する",
                1, 80, 90, "fire_warm_hide", Items.f_42755_,
                mod(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0)));

        // Raises a different attribute from the one warm_hide and ember_scale raise. Both this
        // node and forged_in_flame name ember_scale, so the chain forks there.
        SkillRegistry.register(Skill.passive("fire_hardened_ash", Element.FIRE,
                "硬化した灰",
                "防具の耐久力が0.5上昇する",
                2, 160, 55, "fire_ember_scale", Items.f_42258_,
                mod(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 0.5)));

        SkillRegistry.register(Skill.passive("fire_forged_in_flame", Element.FIRE,
                "炎に鍛えられし者",
                "防御力が1.5上昇する",
                3, 160, 90, "fire_ember_scale", Items.f_42755_,
                mod(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.5)));

        SkillRegistry.register(Skill.passive("fire_molten_bulwark", Element.FIRE,
                "溶岩の防壁",
                "防具の耐久力が1上昇する",
                3, 240, 90, "fire_forged_in_flame", Items.f_42258_,
                mod(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0)));

        // The description reads this 0.1 ADDITION as 10%. The percentage nodes elsewhere use
        // MULTIPLY_BASE instead.
        SkillRegistry.register(Skill.passive("fire_cinder_ward", Element.FIRE,
                "燃え殻の護り",
                "ノックバック耐性が10%上昇する",
                3, 320, 125, "fire_molten_bulwark", Items.f_42755_,
                mod(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.1)));

        // Passes an empty list directly instead of calling mod, so registering it attaches no
        // attribute modifier. It is the only passive in the file that skips mod.
        SkillRegistry.register(Skill.passive("fire_heat_immunity", Element.FIRE,
                "炎の免疫",
                "常に炎への耐性を得る。スロット不要で常時効果が発動する。",
                5, 320, 90, "fire_molten_bulwark", Items.f_42542_, List.of()));

        // Its prerequisite is the modifier-less heat_immunity, so the chain continues through it.
        SkillRegistry.register(Skill.passive("fire_obsidian_skin", Element.FIRE,
                "黒曜石の肌",
                "防御力が2上昇する",
                5, 400, 90, "fire_heat_immunity", Items.f_42755_,
                mod(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2.0)));

        // Repeats its prerequisite's second integer of 400 and hangs off obsidian_skin at the 55
        // side.
        SkillRegistry.register(Skill.passive("fire_smoldering_plate", Element.FIRE,
                "くすぶる甲冑",
                "防御力が1上昇する",
                4, 400, 55, "fire_obsidian_skin", Items.f_42755_,
                mod(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_magma_core", Element.FIRE,
                "マグマの核",
                "防具の耐久力が1.5上昇する",
                6, 480, 90, "fire_obsidian_skin", Items.f_42258_,
                mod(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.5)));

        // The id fire_heat_shrug and the key fire_ember_pulse share no word, so searching for one
        // will not find the other. It repeats its prerequisite's second integer of 480.
        SkillRegistry.register(Skill.active("fire_heat_shrug", Element.FIRE,
                "エンバーパルス",
                "短い炎の衝撃波を放ち、近くの敵を焼く。",
                4, 480, 125, "fire_magma_core", Items.f_42542_,
                "fire_ember_pulse", 8000L, -1));

        // Uses the same attribute as the vitality branch, so its 2.0 stacks with that branch's
        // ADDITION amounts.
        SkillRegistry.register(Skill.passive("fire_infernal_resolve", Element.FIRE,
                "煉獄の意志",
                "最大体力が2上昇する",
                6, 560, 90, "fire_magma_core", Items.f_42542_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0)));

        SkillRegistry.register(Skill.passive("fire_undying_ember", Element.FIRE,
                "不滅の残り火",
                "防御力が2.5上昇する",
                7, 640, 90, "fire_infernal_resolve", Items.f_42755_,
                mod(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2.5)));

        // Last entry of the branch; its long argument matches that of fire_wisp_ward_active.
        SkillRegistry.register(Skill.active("fire_wall_active", Element.FIRE,
                "フレイムウォール",
                "周囲に炎の壁を作り出し、敵を燃やして怯ませる。",
                8, 720, 90, "fire_undying_ember", Items.f_42048_,
                "fire_wall", 30000L, -1));
    }

    /**
     * Speed chain on third integer 180, with side nodes at 145 and 215. Its percentages use
     * MULTIPLY_BASE.
     */
    private static void registerMomentumBranch() {
        // Root with a null prerequisite.
        SkillRegistry.register(Skill.passive("fire_quick_flare", Element.FIRE,
                "素早き火花",
                "攻撃速度が5%上昇する",
                1, 0, 180, null, Items.f_42613_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        SkillRegistry.register(Skill.passive("fire_flicker", Element.FIRE,
                "揺らめく炎",
                "攻撃速度がさらに5%上昇する",
                1, 80, 180, "fire_quick_flare", Items.f_42613_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        // A +35 side node with a smaller 0.03 amount and a null description.
        SkillRegistry.register(Skill.passive("fire_spark_step", Element.FIRE,
                "火花の歩み",
                null,
                1, 80, 215, "fire_quick_flare", Items.f_42613_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.03)));

        SkillRegistry.register(Skill.passive("fire_rapid_ignition", Element.FIRE,
                "連続着火",
                "攻撃速度が5%上昇する",
                2, 160, 145, "fire_flicker", Items.f_42409_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        SkillRegistry.register(Skill.passive("fire_burning_fury", Element.FIRE,
                "燃え盛る怒り",
                "攻撃速度が8%上昇する",
                3, 160, 180, "fire_flicker", Items.f_42430_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.08)));

        // Its prerequisite is burning_fury, and both swift_cinders and relentless_blaze hang off
        // this active.
        SkillRegistry.register(Skill.active("fire_dash_active", Element.FIRE,
                "フレイムダッシュ",
                "前方に突進し、通過した地点の敵を燃焼させる。",
                4, 240, 180, "fire_burning_fury", Items.f_42585_,
                "fire_dash", 12000L, -1));

        // Raises a different attribute from the rest of this branch, the same one used by the
        // utility branch's speed nodes.
        SkillRegistry.register(Skill.passive("fire_swift_cinders", Element.FIRE,
                "疾き燠火",
                "移動速度が5%上昇する",
                3, 320, 215, "fire_dash_active", Items.f_42613_,
                mod(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        SkillRegistry.register(Skill.passive("fire_relentless_blaze", Element.FIRE,
                "止まらぬ火炎",
                "攻撃速度が10%上昇する",
                5, 320, 180, "fire_dash_active", Items.f_42388_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.1)));

        // Raises the same attribute by ADDITION as most of the combustion branch, so it adds to
        // that total.
        SkillRegistry.register(Skill.passive("fire_heated_blade", Element.FIRE,
                "熱せられた刃",
                "攻撃力が1上昇する",
                4, 400, 145, "fire_relentless_blaze", Items.f_42430_,
                mod(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_scorched_haste", Element.FIRE,
                "灼熱の迅速",
                "攻撃速度が10%上昇する",
                6, 400, 180, "fire_relentless_blaze", Items.f_42388_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.1)));

        // Repeats its prerequisite's second integer of 400, with a null description.
        SkillRegistry.register(Skill.passive("fire_tempo_of_ash", Element.FIRE,
                "灰の律動",
                null,
                5, 400, 215, "fire_scorched_haste", Items.f_42613_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        SkillRegistry.register(Skill.active("fire_frenzy_active", Element.FIRE,
                "エンバーフラリー",
                "短時間、自身の攻撃を燃え盛る一撃に変える。",
                6, 480, 180, "fire_scorched_haste", Items.f_42593_,
                "fire_frenzy", 20000L, -1));

        // Worked total: the nine MULTIPLY_BASE amounts in this branch sum to 0.05 + 0.05 + 0.03 +
        // 0.05 + 0.08 + 0.10 + 0.10 + 0.05 + 0.12 = 0.63. Adding ashen_edge's 0.05 gives 0.68, so
        // base plus additions is scaled by 1.68.
        SkillRegistry.register(Skill.passive("fire_undying_tempo", Element.FIRE,
                "絶えざる律動",
                "攻撃速度が12%上昇する",
                7, 560, 180, "fire_frenzy_active", Items.f_42396_,
                mod(Attributes.f_22283_, AttributeModifier.Operation.MULTIPLY_BASE, 0.12)));

        SkillRegistry.register(Skill.active("fire_maelstrom_active", Element.FIRE,
                "フレイムメイルシュトローム",
                "自身を中心に炎の渦を発生させ、近くの敵を連続して燃焼させる。",
                8, 640, 180, "fire_undying_tempo", Items.f_42542_,
                "fire_maelstrom", 25000L, -1));

    }

    /**
     * Utility chain on third integer 270, with side nodes at 235 and 305. It alternates between a
     * luck-style ADDITION attribute and the movement attribute used by swift_cinders.
     */
    private static void registerUtilityBranch() {
        SkillRegistry.register(Skill.passive("fire_lucky_embers", Element.FIRE,
                "幸運の残り火",
                "幸運が1上昇する",
                1, 0, 270, null, Items.f_42593_,
                mod(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0)));

        // The text marks this as stacking on lucky_embers, and 1.0 + 1.0 = 2.0 by ADDITION.
        SkillRegistry.register(Skill.passive("fire_fortunes_flame", Element.FIRE,
                "幸運の炎",
                "幸運がさらに1上昇する",
                2, 80, 270, "fire_lucky_embers", Items.f_42593_,
                mod(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0)));

        // Switches to MULTIPLY_BASE on the movement attribute. With swift_ember, ember_trail,
        // wildfire_gait and swift_cinders it sums to 0.05 + 0.07 + 0.03 + 0.08 + 0.05 = 0.28.
        SkillRegistry.register(Skill.passive("fire_fleeing_flame", Element.FIRE,
                "逃げる炎",
                "移動速度が5%上昇する",
                2, 160, 270, "fire_fortunes_flame", Items.f_42613_,
                mod(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_BASE, 0.05)));

        SkillRegistry.register(Skill.passive("fire_charmed_cinder", Element.FIRE,
                "魅せられた燠",
                "幸運が1上昇する",
                3, 240, 235, "fire_fleeing_flame", Items.f_42542_,
                mod(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_swift_ember", Element.FIRE,
                "迅速なる火の粉",
                "移動速度が7%上昇する",
                4, 240, 270, "fire_fleeing_flame", Items.f_42613_,
                mod(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_BASE, 0.07)));

        SkillRegistry.register(Skill.passive("fire_ember_trail", Element.FIRE,
                "燠火の軌跡",
                null,
                3, 240, 305, "fire_swift_ember", Items.f_42613_,
                mod(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_BASE, 0.03)));

        // Both ember_trail and this active name swift_ember, and ashen_luck continues the chain
        // from here.
        SkillRegistry.register(Skill.active("fire_phoenix_step_active", Element.FIRE,
                "フェニックスステップ",
                "一瞬で前方へ跳躍し、着地点に火柱を上げる。",
                5, 320, 270, "fire_swift_ember", Items.f_42613_,
                "fire_phoenix_step", 18000L, -1));

        SkillRegistry.register(Skill.passive("fire_ashen_luck", Element.FIRE,
                "灰燼の幸運",
                "幸運が1.5上昇する",
                5, 400, 270, "fire_phoenix_step_active", Items.f_42593_,
                mod(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.5)));

        SkillRegistry.register(Skill.passive("fire_wildfire_gait", Element.FIRE,
                "山火事の足取り",
                "移動速度が8%上昇する",
                6, 480, 270, "fire_ashen_luck", Items.f_42613_,
                mod(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_BASE, 0.08)));

        // A -35 side node with the same prerequisite as wildfire_gait; nothing names it.
        SkillRegistry.register(Skill.passive("fire_gilded_ash", Element.FIRE,
                "金色の灰",
                "幸運が1上昇する",
                4, 480, 235, "fire_ashen_luck", Items.f_42593_,
                mod(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_blazing_fortune", Element.FIRE,
                "燃え盛る幸運",
                "幸運が2上昇する",
                6, 560, 270, "fire_wildfire_gait", Items.f_42593_,
                mod(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 2.0)));

        // End of the branch.
        SkillRegistry.register(Skill.active("fire_wisp_ward_active", Element.FIRE,
                "鬼火の加護",
                "短時間、移動速度を大幅に上昇させる。",
                7, 640, 270, "fire_blazing_fortune", Items.f_42542_,
                "fire_wisp_ward", 30000L, -1));
    }

    /**
     * Vitality chain on third integer 360, with side nodes at 325 and 395. Every passive here uses
     * ADDITION on one attribute. Their amounts sum to 1 + 1 + 1 + 2 + 1 + 2 + 3 + 2 + 3 + 4 = 20,
     * or 22 with infernal_resolve.
     */
    private static void registerVitalityBranch() {
        SkillRegistry.register(Skill.passive("fire_ember_heart", Element.FIRE,
                "燠火の心臓",
                "最大体力が1上昇する",
                1, 0, 360, null, Items.f_42542_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_blazing_vigor", Element.FIRE,
                "燃え盛る活力",
                "最大体力がさらに1上昇する",
                2, 80, 360, "fire_ember_heart", Items.f_42542_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_vital_flame", Element.FIRE,
                "生命の炎",
                "最大体力が1上昇する",
                2, 160, 325, "fire_blazing_vigor", Items.f_42593_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_hearth_of_embers", Element.FIRE,
                "残り火の炉端",
                "最大体力が2上昇する",
                3, 160, 360, "fire_blazing_vigor", Items.f_42258_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0)));

        // A +35 side node with a null description, hanging off hearth_of_embers alongside
        // smoldering_endurance.
        SkillRegistry.register(Skill.passive("fire_glowing_resilience", Element.FIRE,
                "燃え輝く回復力",
                null,
                3, 240, 395, "fire_hearth_of_embers", Items.f_42542_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 1.0)));

        SkillRegistry.register(Skill.passive("fire_smoldering_endurance", Element.FIRE,
                "くすぶる耐久",
                "最大体力が2上昇する",
                4, 240, 360, "fire_hearth_of_embers", Items.f_42258_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0)));

        // The only active in this branch; undying_flame names it, so the rest of the chain passes
        // through it.
        SkillRegistry.register(Skill.active("fire_recovery_active", Element.FIRE,
                "エンバーリカバリー",
                "自身を癒し、体力を回復する。",
                5, 320, 360, "fire_smoldering_endurance", Items.f_42542_,
                "fire_recovery", 40000L, -1));

        SkillRegistry.register(Skill.passive("fire_undying_flame", Element.FIRE,
                "不滅の炎",
                "最大体力が3上昇する",
                6, 400, 360, "fire_recovery_active", Items.f_42258_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 3.0)));

        SkillRegistry.register(Skill.passive("fire_tempered_soul", Element.FIRE,
                "鍛えられし魂",
                "最大体力が2上昇する",
                5, 400, 395, "fire_undying_flame", Items.f_42258_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0)));

        SkillRegistry.register(Skill.passive("fire_heart_of_the_forge", Element.FIRE,
                "鍛冶場の心臓",
                "最大体力が3上昇する",
                7, 480, 360, "fire_undying_flame", Items.f_42755_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 3.0)));

        // End of the chain and the largest single amount in the branch.
        SkillRegistry.register(Skill.passive("fire_eternal_ember", Element.FIRE,
                "永遠の残り火",
                "最大体力が4上昇する",
                8, 560, 360, "fire_heart_of_the_forge", Items.f_42542_,
                mod(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 4.0)));
    }

    // ヘルパー：イミュータブルな属性修飾子リストを生成
    private static List<PassiveModifier> mod(Attribute attribute, AttributeModifier.Operation operation, double amount) {
        // Wraps exactly one PassiveModifier, so every passive built through mod carries a
        // single-element list. List.of returns an unmodifiable list, so adding to it later throws
        // UnsupportedOperationException.
        return List.of(new PassiveModifier(attribute, operation, amount));
    }
}
