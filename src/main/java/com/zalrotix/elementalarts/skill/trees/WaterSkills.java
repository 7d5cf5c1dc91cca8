/*
 * Registers the Water element's skill tree with SkillRegistry by building each node through
 * Skill.passive or Skill.active and handing the nodes over one at a time. Passive nodes carry a
 * list of PassiveModifier entries, and each entry adds a fixed amount to an Attributes value with
 * the ADDITION operation. Active nodes instead carry a key string, a long and -1. Each node links
 * to a parent by id string, forming seven chains whose roots pass null, and every parent id is
 * registered above the node that names it. register() builds the main branches and then calls
 * registerWaterAttackVarietyNodes, which attaches extra active nodes to ids made earlier.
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
 * Water（水）属性のスキルツリー定義。
 */
public class WaterSkills {

    /**
     * Private and empty, so the class is not instantiated from outside; all of its work goes
     * through the static register method.
     */
    private WaterSkills() {}

    /**
     * Registers the seven branches in turn. Each branch starts with a root that passes null as its
     * parent id and 0 as its second int, and the roots' third ints step by 150, from -450 through
     * -300, -150, 0, 150 and 300 to 450. Within a branch, each parent is registered before its
     * child. No two entries in the tree share the same pair of second and third ints; give any new
     * entry a distinct pair to keep it that way.
     */
    public static void register() {
        // =====================================================================
        //  戦闘系テーマ
        // =====================================================================

        // 攻撃力強化ルート
        SkillRegistry.register(Skill.passive(
                "ts_1", Element.WATER, "潮撃 I",
                "攻撃力が1上昇する", 1, 0, -450,
                null, Items.f_42383_, List.of(
                new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        // Names ts_1 as its parent and repeats its modifier. ADDITION amounts sum when several
        // modifiers apply to one attribute, so ts_1 and ts_2 together would add 2.0 to
        // Attributes.f_22281_.
        SkillRegistry.register(Skill.passive(
                "ts_2", Element.WATER, "潮撃 II",
                "攻撃力が1上昇する", 2, 80, -450,
                "ts_1", Items.f_42383_, List.of(
                new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        // ts_luck and ts_3 both name ts_2, so the chain forks here. The side node shares the
        // second int 160 with ts_3 but sits 40 lower in the third int, at -490 against -450.
        SkillRegistry.register(Skill.passive(
                "ts_luck", Element.WATER, "会心の潮流",
                "幸運が1上昇する", 3, 160, -490,
                "ts_2", Items.f_42715_, List.of(
                new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))));

        // The first three steps come to 1.0 + 1.0 + 2.0 = 4.0 on Attributes.f_22281_, and this
        // entry is the parent of the first active node below.
        SkillRegistry.register(Skill.passive(
                "ts_3", Element.WATER, "潮撃 III",
                "攻撃力が2上昇する", 3, 160, -450,
                "ts_2", Items.f_42388_, List.of(
                new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0))));

        // アクティブ: 水弾（ウォータージェット系）
        SkillRegistry.register(Skill.active(
                "water_jet_node_1", Element.WATER, "水弾 I",
                "水の弾丸を放つ(アクティブ)", 3, 240, -450,
                "ts_3", Items.f_42695_, "water_jet_1", 6000L, -1));

        // Each Skill.active entry passes a key string that is separate from its node id, such as
        // water_jet_2 for water_jet_node_2, so renaming one does not change the other. The long
        // argument falls by 500 per tier along this chain: 6000, 5500, 5000.
        SkillRegistry.register(Skill.active(
                "water_jet_node_2", Element.WATER, "水弾 II",
                "より強力な水の弾丸を放つ", 4, 320, -450,
                "water_jet_node_1", Items.f_42695_, "water_jet_2", 5500L, -1));

        // Parent of two sibling routes. razor_current_1 and crushing_wave_1 both name
        // water_jet_node_3 and sit 40 on either side of its third int of -450.
        SkillRegistry.register(Skill.active(
                "water_jet_node_3", Element.WATER, "水弾 III",
                "さらに強力な水の弾丸を放つ", 5, 400, -450,
                "water_jet_node_2", Items.f_42713_, "water_jet_3", 5000L, -1));

        // 刃/攻撃速度強化
        SkillRegistry.register(Skill.passive(
                "razor_current_1", Element.WATER, "刃流 I",
                "攻撃速度が上昇する", 3, 480, -410,
                "water_jet_node_3", Items.f_42713_, List.of(
                new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.1))));

        // The amounts here are fractions, 0.1 and then 0.15, so the pair adds 0.25 to
        // Attributes.f_22283_ if both apply.
        SkillRegistry.register(Skill.passive(
                "razor_current_2", Element.WATER, "刃流 II",
                "攻撃速度がさらに上昇する", 4, 560, -410,
                "razor_current_1", Items.f_42713_, List.of(
                new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.15))));

        // 高威力ルート
        SkillRegistry.register(Skill.passive(
                "crushing_wave_1", Element.WATER, "圧潮撃 I",
                "攻撃力が2上昇する", 5, 480, -490,
                "water_jet_node_3", Items.f_42393_, List.of(
                new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0))));

        // crushing_wave_2 has two children: crushing_wave_3 and the active tidal_slam, which
        // returns to the branch's main third int of -450.
        SkillRegistry.register(Skill.passive(
                "crushing_wave_2", Element.WATER, "圧潮撃 II",
                "攻撃力が3上昇する", 6, 560, -490,
                "crushing_wave_1", Items.f_42393_, List.of(
                new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 3.0))));

        // Summed, crushing_wave_1 to 3 give 2.0 + 3.0 + 3.0 = 8.0, and with ts_1 to ts_3 this
        // branch's passives reach 12.0 on Attributes.f_22281_. Two entries in the helper,
        // water_torrent_active and water_pressure_blast_active, name this id as their parent.
        SkillRegistry.register(Skill.passive(
                "crushing_wave_3", Element.WATER, "圧潮撃 III",
                "攻撃力が3上昇する", 7, 640, -490,
                "crushing_wave_2", Items.f_42393_, List.of(
                new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 3.0))));

        // アクティブ攻撃
        SkillRegistry.register(Skill.active(
                "tidal_slam", Element.WATER, "高潮乱打",
                "周囲の敵を強打し鈍足にする(アクティブ)", 6, 640, -450,
                "crushing_wave_2", Items.f_42713_, "tidal_slam", 12000L, -1));

        // アルティメット
        SkillRegistry.register(Skill.active(
                "avatar_of_the_tide", Element.WATER, "深潮の化身",
                "巨大な津波で周囲を薙ぎ払う奥義(アクティブ)", 28, 720, -450,
                "tidal_slam", Items.f_42716_, "tsunami_ultimate", 50000L, -1));

        // =====================================================================
        //  バイタリティ/ヒール系
        // =====================================================================

        SkillRegistry.register(Skill.passive(
                "vit_1", Element.WATER, "深海の加護 I",
                "最大体力が1(1ハート)上昇する", 1, 0, -300,
                null, Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0))));

        // 水中呼吸（属性修正なし）
        SkillRegistry.register(Skill.passive(
                "water_breathing_passive", Element.WATER, "水中呼吸",
                "常に水中で呼吸でき、遊泳速度が上昇する。", 2,
                80, -340, "vit_1",
                Items.f_42354_, List.of()));

        // vit_minor and water_breathing_passive both name vit_1 and sit at second int 80, 40 on
        // either side of the branch's third int of -300. The amount here, 1.0, is half the 2.0
        // used by vit_1 and vit_2.
        SkillRegistry.register(Skill.passive(
                "vit_minor", Element.WATER, "深海の息吹",
                "最大体力が1(0.5ハート)上昇する", 1, 80, -260,
                "vit_1", Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 1.0))));

        SkillRegistry.register(Skill.passive(
                "vit_2", Element.WATER, "深海の加護 II",
                "最大体力が1(1ハート)上昇する", 2, 160, -300,
                "vit_1", Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0))));

        // Uses the same Attributes.f_22286_ with 1.0 as ts_luck, sh_luck, util_1 and util_2, so
        // these would stack under ADDITION if several of them apply.
        SkillRegistry.register(Skill.passive(
                "vit_luck", Element.WATER, "幸運の潮",
                "幸運が1上昇する", 3, 160, -260,
                "vit_2", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))));

        // From here the steps on Attributes.f_22276_ grow to 4.0. Summed, vit_1 through vit_final
        // come to 2 + 2 + 4 + 4 + 6 + 6 = 24.0, or 25.0 with vit_minor.
        SkillRegistry.register(Skill.passive(
                "vit_3", Element.WATER, "深海の加護 III",
                "最大体力が2(1ハート)上昇する", 3,
                240, -300, "vit_2", Items.f_42716_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 4.0))));

        // The first active node of this branch. vit_3 therefore has two children, healing_tide and
        // vit_4, and life_surge continues from healing_tide rather than from vit_3.
        SkillRegistry.register(Skill.active(
                "healing_tide", Element.WATER, "癒しの潮流",
                "自身を回復し再生効果を得る(アクティブ)", 5, 240,
                -340, "vit_3", Items.f_42716_, "healing_tide",
                20000L, -1));

        // From healing_tide to life_surge, the long rises from 20000 to 30000 and the first int
        // from 5 to 8.
        SkillRegistry.register(Skill.active(
                "life_surge", Element.WATER, "生命の奔流",
                "大きく回復し再生と吸収の効果を得る(アクティブ)", 8, 320,
                -340, "healing_tide", Items.f_42716_, "life_surge",
                30000L, -1));

        SkillRegistry.register(Skill.passive(
                "vit_4", Element.WATER, "深海の加護 IV",
                "最大体力が2(1ハート)上昇する", 5, 320, -300,
                "vit_3", Items.f_42716_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 4.0))));

        SkillRegistry.register(Skill.passive(
                "vit_5", Element.WATER, "深海の加護 V",
                "最大体力が3(1.5ハート)上昇する", 6, 400, -300,
                "vit_4", Items.f_42716_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 6.0))));

        // Ends the branch at second int 480; no entry names vit_final as a parent.
        SkillRegistry.register(Skill.passive(
                "vit_final", Element.WATER, "不朽の海",
                "最大体力が3(1.5ハート)上昇する", 8, 480, -300,
                "vit_5", Items.f_42716_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 6.0))));

        // =====================================================================
        //  移動系
        // =====================================================================

        SkillRegistry.register(Skill.passive(
                "flow_1", Element.WATER, "潮流の脚 I",
                "移動速度がわずかに上昇する", 1, 0, -150,
                null, Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.02))));

        // Movement amounts are small decimals. The main chain flow_1 to flow_5 adds 0.02 + 0.03 +
        // 0.04 + 0.05 + 0.06 = 0.20 to Attributes.f_22279_, or 0.22 with flow_swim.
        SkillRegistry.register(Skill.passive(
                "flow_2", Element.WATER, "潮流の脚 II",
                "移動速度が上昇する", 2, 80, -150,
                "flow_1", Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.03))));

        // flow_swim forks from flow_2 at third int -190, 40 below the chain's -150.
        SkillRegistry.register(Skill.passive(
                "flow_swim", Element.WATER, "遊泳の心得",
                "移動速度がわずかに上昇する", 2,
                160, -190, "flow_2", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.02))));

        SkillRegistry.register(Skill.passive(
                "flow_3", Element.WATER, "潮流の脚 III",
                "移動速度が上昇する", 3, 160, -150,
                "flow_2", Items.f_42696_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.04))));

        // current_step takes flow_3 as its parent and sits at third int -110, 40 above the chain.
        // It starts an active side line that riptide_dash continues.
        SkillRegistry.register(Skill.active(
                "current_step", Element.WATER, "潮の一歩",
                "短距離を素早く踏み込む(アクティブ)", 4, 240,
                -110, "flow_3", Items.f_42447_, "current_step",
                8000L, -1));

        SkillRegistry.register(Skill.passive(
                "flow_4", Element.WATER, "潮流の脚 IV",
                "移動速度が上昇する", 5, 240, -150,
                "flow_3", Items.f_42696_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.05))));

        // Its long of 15000 is almost twice the 8000 of current_step, its parent.
        SkillRegistry.register(Skill.active(
                "riptide_dash", Element.WATER, "リップタイド・ダッシュ",
                "強力な突進で駆け抜ける(アクティブ)", 6, 320,
                -110, "current_step", Items.f_42713_,
                "riptide_dash", 15000L, -1));

        SkillRegistry.register(Skill.passive(
                "flow_5", Element.WATER, "海流の申し子",
                "移動速度が上昇する", 7, 320, -150,
                "flow_4", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.06))));

        // =====================================================================
        //  耐久/防御系
        // =====================================================================

        SkillRegistry.register(Skill.passive(
                "ward_1", Element.WATER, "潮の盾 I",
                "防御力が1上昇する", 1, 0, 0,
                null, Items.f_42354_,
                List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0))));

        // The main chain of this branch stays at third int 0. Its side nodes sit at -40 and 40.
        SkillRegistry.register(Skill.passive(
                "ward_2", Element.WATER, "潮の盾 II",
                "防御力が1上昇する", 2, 80, 0,
                "ward_1", Items.f_42354_,
                List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1.0))));

        // ward_minor forks upward at third int 40 with a 0.05 step on Attributes.f_22278_.
        // knockback_1 and knockback_2 add 0.1 each, so the three together reach 0.25.
        SkillRegistry.register(Skill.passive(
                "ward_minor", Element.WATER, "重き波",
                "ノックバック耐性がわずかに上昇する", 2,
                160, 40, "ward_2", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))));

        // ward_3 has three children: knockback_1, armor_toughness_1 and bubble_shield, at third
        // ints -40, 0 and 40, all at second int 240.
        SkillRegistry.register(Skill.passive(
                "ward_3", Element.WATER, "潮の盾 III",
                "防御力が2上昇する", 3, 160, 0,
                "ward_2", Items.f_42354_,
                List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2.0))));

        SkillRegistry.register(Skill.passive(
                "knockback_1", Element.WATER, "重波の足",
                "ノックバック耐性が上昇する", 3, 240, -40,
                "ward_3", Items.f_42354_,
                List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.1))));

        // Begins the line on Attributes.f_22285_. With armor_toughness_2 and util_3, the same 1.0
        // step is applied three times in the tree.
        SkillRegistry.register(Skill.passive(
                "armor_toughness_1", Element.WATER, "深海の鱗",
                "防具の頑丈さが1上昇する", 4, 240, 0,
                "ward_3", Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0))));

        // bubble_shield starts an active pair that aegis_of_the_deep continues at the same third
        // int of 40.
        SkillRegistry.register(Skill.active(
                "bubble_shield", Element.WATER, "泡の盾",
                "短時間ダメージ軽減効果を得る(アクティブ)", 4, 240,
                40, "ward_3", Items.f_42716_, "bubble_shield",
                20000L, -1));

        SkillRegistry.register(Skill.passive(
                "knockback_2", Element.WATER, "重波の足 II",
                "ノックバック耐性がさらに上昇する", 4, 320, -40,
                "knockback_1", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.1))));

        SkillRegistry.register(Skill.passive(
                "armor_toughness_2", Element.WATER, "深海の鱗 II",
                "防具の頑丈さが1上昇する", 5, 320, 0,
                "armor_toughness_1", Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0))));

        // The long here is 35000 against 20000 on bubble_shield, and the first int is 7 against 4.
        SkillRegistry.register(Skill.active(
                "aegis_of_the_deep", Element.WATER, "深海の盾",
                "強力なダメージ軽減と回復を得る(アクティブ)", 7,
                320, 40, "bubble_shield", Items.f_42716_,
                "aegis_of_the_deep", 35000L, -1));

        // ward_final names armor_toughness_2 rather than ward_3. Its parent chain therefore runs
        // through ward_1, ward_2, ward_3, armor_toughness_1 and armor_toughness_2.
        SkillRegistry.register(Skill.passive(
                "ward_final", Element.WATER, "不動の防潮堤",
                "防御力が3上昇する", 8, 400, 0,
                "armor_toughness_2", Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 3.0))));

        // =====================================================================
        //  制御系
        // =====================================================================

        SkillRegistry.register(Skill.passive(
                "control_1", Element.WATER, "潮流の意志",
                "最大体力が1(0.5ハート)上昇する", 1, 0,
                150, null, Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 1.0))));

        // This branch mixes attributes. control_1 uses Attributes.f_22276_ and control_2 uses
        // Attributes.f_22281_, while the later passives use Attributes.f_22279_,
        // Attributes.f_22283_ and Attributes.f_22284_.
        SkillRegistry.register(Skill.passive(
                "control_2", Element.WATER, "深潮の力",
                "攻撃力が1上昇する", 2, 80, 150,
                "control_1", Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        SkillRegistry.register(Skill.passive(
                "control_minor", Element.WATER, "追い潮の勢い",
                "移動速度がわずかに上昇する", 2, 160, 190,
                "control_2", Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.02))));

        // ensnaring_tide is an active node that is also a parent. Both control_3 and maelstrom
        // name it, so the passive line continues below an active.
        SkillRegistry.register(Skill.active(
                "ensnaring_tide", Element.WATER, "絡み潮",
                "周囲の敵を鈍足にする(アクティブ)", 5, 160,
                150, "control_2", Items.f_41910_,
                "ensnaring_tide", 18000L, -1));

        // Shifts to third int 110, 40 below the branch's 150, while maelstrom takes 190 on the
        // other side.
        SkillRegistry.register(Skill.passive(
                "control_3", Element.WATER, "潮流の連撃",
                "攻撃速度が上昇する", 4, 240, 110,
                "ensnaring_tide", Items.f_42713_,
                List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.1))));

        SkillRegistry.register(Skill.active(
                "maelstrom", Element.WATER, "大渦潮",
                "周囲の敵を引き寄せ鈍足にする(アクティブ)", 8, 240,
                190, "ensnaring_tide", Items.f_42716_, "maelstrom",
                30000L, -1));

        SkillRegistry.register(Skill.passive(
                "control_4", Element.WATER, "追潮",
                "移動速度が上昇する", 5, 320, 110,
                "control_3", Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.03))));

        // geyser_burst continues from maelstrom, so the active nodes of this branch form their own
        // line at third int 190.
        SkillRegistry.register(Skill.active(
                "geyser_burst", Element.WATER, "間欠泉",
                "地面から水柱を噴き上げ敵を打ち上げる(アクティブ)", 6,
                320, 190, "maelstrom", Items.f_42447_,
                "geyser_burst", 16000L, -1));

        // control_final names control_4, so the actives at 190 have no child after geyser_burst.
        SkillRegistry.register(Skill.passive(
                "control_final", Element.WATER, "深海の絶対王",
                "防御力が2上昇する", 7, 400, 150,
                "control_4", Items.f_42696_,
                List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2.0))));

        // =====================================================================
        //  攻撃/戦闘系
        // =====================================================================

        SkillRegistry.register(Skill.passive(
                "sh_1", Element.WATER, "深海の狩人 I",
                "攻撃力が1上昇する", 1, 0, 300,
                null, Items.f_42713_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        // Every passive in the sh chain targets Attributes.f_22281_ except sh_luck and sh_minor2.
        SkillRegistry.register(Skill.passive(
                "sh_2", Element.WATER, "深海の狩人 II",
                "攻撃力が1上昇する", 2, 80, 300,
                "sh_1", Items.f_42713_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        SkillRegistry.register(Skill.passive(
                "sh_3", Element.WATER, "深海の狩人 III",
                "攻撃力が2上昇する", 3, 160, 300,
                "sh_2", Items.f_42713_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0))));

        // sh_luck forks from sh_3 at second int 240, while sh_4 takes third int 340 on the other
        // side of the chain's 300.
        SkillRegistry.register(Skill.passive(
                "sh_luck", Element.WATER, "獲物を見る眼",
                "幸運が1上昇する", 3, 240, 260,
                "sh_3", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))));

        // sh_4 has three children, sh_minor2, abyssal_strike and sh_final. Summed, sh_1 to sh_4
        // and sh_final add 1 + 1 + 2 + 2 + 3 = 9.0.
        SkillRegistry.register(Skill.passive(
                "sh_4", Element.WATER, "深海の狩人 IV",
                "攻撃力が2上昇する", 5, 240, 340,
                "sh_3", Items.f_42393_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2.0))));

        SkillRegistry.register(Skill.passive(
                "sh_minor2", Element.WATER, "迅速なる牙",
                "攻撃速度が上昇する", 4, 320, 260,
                "sh_4", Items.f_42713_,
                List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.1))));

        // abyssal_strike is the parent of water_aqua_whip_active, which is registered later in
        // registerWaterAttackVarietyNodes.
        SkillRegistry.register(Skill.active(
                "abyssal_strike", Element.WATER, "深淵の一撃",
                "周囲を強打し自身を強化する(アクティブ)", 6, 320,
                340, "sh_4", Items.f_42713_, "abyssal_strike",
                14000L, -1));

        // Returns to the chain's third int of 300 at second int 400, the branch's last passive.
        SkillRegistry.register(Skill.passive(
                "sh_final", Element.WATER, "深追いの一撃",
                "攻撃力が3上昇する", 7, 400, 300,
                "sh_4", Items.f_42393_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 3.0))));

        // =====================================================================
        //  ユーティリティ系
        // =====================================================================

        SkillRegistry.register(Skill.passive(
                "util_1", Element.WATER, "深海の眼 I",
                "幸運が1上昇する", 1, 0, 450,
                null, Items.f_42696_,
                List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))));

        // util_1 and util_2 both add 1.0 to Attributes.f_22286_, so the pair gives 2.0.
        SkillRegistry.register(Skill.passive(
                "util_2", Element.WATER, "深海の眼 II",
                "幸運が1上昇する", 2, 80, 450,
                "util_1", Items.f_42696_,
                List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1.0))));

        // util_3 forks into util_4 and util_5 at third ints 410 and 490, and each fork continues
        // one more step.
        SkillRegistry.register(Skill.passive(
                "util_3", Element.WATER, "深海の鎧皮",
                "防具の頑丈さが1上昇する", 3, 160, 450,
                "util_2", Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.0))));

        SkillRegistry.register(Skill.passive(
                "util_4", Element.WATER, "海の恵み",
                "最大体力が2(1ハート)上昇する", 3, 240, 410,
                "util_3", Items.f_41910_,
                List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2.0))));

        SkillRegistry.register(Skill.passive(
                "util_5", Element.WATER, "静水の歩み",
                "移動速度がわずかに上昇する", 3, 240, 490,
                "util_3", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.ADDITION, 0.02))));

        // Continues the 410 fork, and util_final later names this entry as its parent.
        SkillRegistry.register(Skill.passive(
                "util_6", Element.WATER, "深海の圧力",
                "攻撃力が1上昇する", 4, 320, 410,
                "util_4", Items.f_42695_,
                List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        // Ends the 490 fork. No entry names util_7, so util_5 and util_7 form a side line with no
        // further child.
        SkillRegistry.register(Skill.passive(
                "util_7", Element.WATER, "波の逆流",
                "ノックバック耐性がわずかに上昇する", 4, 320, 490,
                "util_5", Items.f_42715_,
                List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))));

        // Returns to third int 450 under util_6, closing the last branch of register().
        SkillRegistry.register(Skill.passive(
                "util_final", Element.WATER, "深海の統べ手",
                "防御力が2上昇する", 5, 400, 450,
                "util_6", Items.f_42716_,
                List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2.0))));

        // Must stay after every registration above, because the helper's entries name
        // crushing_wave_3, tidal_slam and abyssal_strike as parents.
        registerWaterAttackVarietyNodes();
    }

    // 追加の攻撃系アクティブスキル
    private static void registerWaterAttackVarietyNodes() {
        // Sits at second int 720, 80 beyond its parent's 640, and shares that value with
        // avatar_of_the_tide. avatar_of_the_tide's first int of 28 is the largest in the tree;
        // every other entry uses a value from 1 to 9.
        SkillRegistry.register(Skill.active(
                "water_torrent_active", Element.WATER, "水流突撃",
                "前方に強烈な水流を放ち、中距離の敵にダメージを与えて押し流す。",
                7, 720, -530,
                "crushing_wave_3", Items.f_42447_, "water_torrent", 14000L, -1));

        // Sits at second int 800 under tidal_slam at 640, a gap of 160 rather than the 80 used in
        // the main branches.
        SkillRegistry.register(Skill.active(
                "water_crashing_wave_active", Element.WATER, "砕波",
                "大きな波を前方に叩きつけ、範囲内の敵にダメージとノックバックを与える。",
                7, 800, -490,
                "tidal_slam", Items.f_42713_, "water_crashing_wave", 16000L, -1));

        // Names the entry just above as its parent, so these two registrations must keep their
        // order within the helper.
        SkillRegistry.register(Skill.active(
                "water_depth_charge_active", Element.WATER, "深度爆雷",
                "水中に爆雷を投下するように周囲に衝撃波を放ち、近くの敵を打ち上げる。",
                8, 880, -490,
                "water_crashing_wave_active", Items.f_42716_, "water_depth_charge", 20000L, -1));

        // A sibling of water_torrent_active under crushing_wave_3, but it sits at second int 560,
        // below its parent's 640. It starts a line at third int -570 that runs 560, 640, 720.
        SkillRegistry.register(Skill.active(
                "water_pressure_blast_active", Element.WATER, "超高圧水流",
                "超高圧の集束水流を放ち、前方の一体に大ダメージを与える。",
                8, 560, -570,
                "crushing_wave_3", Items.f_42713_, "water_pressure_blast", 18000L, -1));

        // Continues the -570 line from water_pressure_blast_active, with first int 9.
        SkillRegistry.register(Skill.active(
                "water_ice_lance_active", Element.WATER, "氷槍",
                "氷の槍を射出し、目標を貫き重く鈍足にする。",
                9, 640, -570,
                "water_pressure_blast_active", Items.f_42201_, "water_ice_lance", 20000L, -1));

        // Ends the -570 line; no entry names water_tidal_assault_active as its parent.
        SkillRegistry.register(Skill.active(
                "water_tidal_assault_active", Element.WATER, "潮撃連弾",
                "3発の水弾を扇状に連続発射する。",
                7, 720, -570,
                "water_ice_lance_active", Items.f_42695_, "water_tidal_assault", 14000L, -1));

        // Extends the sh branch past abyssal_strike at (320, 340) to second int 400 and third int
        // 400.
        SkillRegistry.register(Skill.active(
                "water_aqua_whip_active", Element.WATER, "水鞭",
                "水で形成した鞭で中距離の敵を叩き、鈍足にする。",
                7, 400, 400,
                "abyssal_strike", Items.f_42696_, "water_aqua_whip", 12000L, -1));

        // The last registration. Its parent, water_aqua_whip_active, is registered just above, and
        // its first int of 8 matches water_depth_charge_active and water_pressure_blast_active.
        SkillRegistry.register(Skill.active(
                "water_frozen_spike_active", Element.WATER, "凍結棘",
                "氷柱を地面から生やし、周囲の敵を打ち上げてダメージを与える。",
                8, 480, 440,
                "water_aqua_whip_active", Items.f_42363_, "water_frozen_spike", 20000L, -1));
    }
}
