/*
 * Registers the lightning element's skill entries with SkillRegistry, one static call per entry,
 * in six sections. The first entry of each section passes null as its linked id, and every later
 * entry names an id registered earlier in this file. Passive entries carry a single
 * PassiveModifier on a vanilla Attributes field using ADDITION or MULTIPLY_TOTAL. Active entries
 * instead carry a string key, an integer and -1. register() adds the six sections and then calls
 * registerLightningAttackVarietyNodes(), whose entries link into earlier sections, so no entry
 * names an id before it exists. No two entries share an id or the same pair of integers that
 * follows the description.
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
 * 雷属性スキルツリーの登録。
 */
public class LightningSkills {

    /**
     * Only static registration is exposed; the private constructor stops callers from creating
     * instances.
     */
    private LightningSkills() {}

    /**
     * Builds each Skill and passes it straight to SkillRegistry.register, top to bottom, then
     * registers the extra attack entries last. Nothing here checks whether an id is already
     * present, so a second call hands the registry every id again.
     */
    public static void register() {

        // =====================================================================
        // 雷撃 (攻撃)
        // =====================================================================

        SkillRegistry.register(Skill.passive("lightning_strike_1",
            Element.LIGHTNING, "雷撃I",
            "攻撃力が上昇する。",
            1, 150, 0, null,
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5))));

        // Like the other tier II passives except lightning_fortune_2, this entry passes null as
        // its description. It keeps the same argument layout and links back to lightning_strike_1.
        SkillRegistry.register(Skill.passive("lightning_strike_2",
            Element.LIGHTNING, "雷撃II",
            null,
            2, 230, 0, "lightning_strike_1",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 0.5))));

        // The three strike tiers add 0.5, 0.5 and 1.0 to the same field with ADDITION, 2.0 in all,
        // which equals the single amount of lightning_megavolt further down.
        SkillRegistry.register(Skill.passive("lightning_strike_3",
            Element.LIGHTNING, "雷撃III",
            "攻撃力がさらに大きく上昇する。",
            3, 310, 0, "lightning_strike_2",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        // This is the first active entry: in place of a modifier list it passes a key equal to its
        // own id, an integer and -1. It links to lightning_strike_3, so the passive strike chain
        // leads into the bolt chain.
        SkillRegistry.register(Skill.active("lightning_bolt_1",
            Element.LIGHTNING, "雷球撃I",
            "電撃の弾を射出する。",
            3, 390, -60, "lightning_strike_3",
            Items.f_42585_, "lightning_bolt_1", 4000, -1));

        // Across the bolt tiers the integer after the key goes 4000, 6000, 8000 and the fifth
        // argument goes 3, 5, 7.
        SkillRegistry.register(Skill.active("lightning_bolt_2",
            Element.LIGHTNING, "雷球撃II",
            "より強力な電撃弾を射出する。",
            5, 470, -120, "lightning_bolt_1",
            Items.f_42585_, "lightning_bolt_2", 6000, -1));

        SkillRegistry.register(Skill.active("lightning_bolt_3",
            Element.LIGHTNING, "雷球撃III",
            "最大威力の電撃弾を射出する。",
            7, 550, -180, "lightning_bolt_2",
            Items.f_42686_, "lightning_bolt_3", 8000, -1));

        // This passive links to the active lightning_bolt_3, so passive and active entries mix
        // within one chain. lightning_megavolt and lightning_thunder_fist_active later link here.
        SkillRegistry.register(Skill.passive("lightning_overload",
            Element.LIGHTNING, "過電荷",
            "攻撃力が大きく上昇する。",
            6, 630, -180, "lightning_bolt_3",
            Items.f_42686_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.5))));

        // This is the second entry linking to lightning_strike_3, which makes that tier a branch
        // point. This side continues through lightning_arc_strike and, in the helper,
        // lightning_discharge_active and lightning_emp_blast_active.
        SkillRegistry.register(Skill.passive("lightning_critical_surge",
            Element.LIGHTNING, "臨界電圧",
            "攻撃力が上昇する。",
            4, 310, -80, "lightning_strike_3",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.0))));

        // This active sits between two passives in its chain, and the helper's
        // lightning_discharge_active links to it.
        SkillRegistry.register(Skill.active("lightning_arc_strike",
            Element.LIGHTNING, "アーク放電",
            "連鎖する電弧を放ち、周囲の複数の敵にダメージを与える。",
            6, 390, -160, "lightning_critical_surge",
            Items.f_42686_, "lightning_arc_strike", 14000, -1));

        // Sibling entries pass double literals such as 0.5 to the same constructor, so the int
        // literal 2 here is widened by Java and means 2.0.
        SkillRegistry.register(Skill.passive("lightning_megavolt",
            Element.LIGHTNING, "メガボルト",
            "攻撃力が大きく上昇する。",
            7, 630, -100, "lightning_overload",
            Items.f_42686_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 2))));

        // Its key, thunderstorm_ultimate, is the only key in the file that neither equals the id
        // nor is the id with _active removed. Its fifth argument, 28, is far above the 1 to 10
        // used by every other entry.
        SkillRegistry.register(Skill.active("lightning_tempest_avatar",
            Element.LIGHTNING, "雷嵐の化身",
            "自身を雷嵐そのものと化す究極奥義。嵐を呼び起こし周囲に壊滅的なダメージを与える。",
            28, 710, -140, "lightning_megavolt",
            Items.f_42686_, "thunderstorm_ultimate", 50000, -1));

        // =====================================================================
        // 疾風 (速度)
        // =====================================================================

        SkillRegistry.register(Skill.passive("lightning_agility_1",
            Element.LIGHTNING, "電光の機敏さI",
            "移動速度が3%上昇する。",
            1, 0, -70, null,
            Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03))));

        SkillRegistry.register(Skill.passive("lightning_agility_2",
            Element.LIGHTNING, "電光の機敏さII",
            null,
            2, 0, -150, "lightning_agility_1",
            Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03))));

        // Three entries link to this tier: lightning_quick_step, lightning_bolt_dash and
        // lightning_afterimage. It therefore splits into three speed chains.
        SkillRegistry.register(Skill.passive("lightning_agility_3",
            Element.LIGHTNING, "電光の機敏さIII",
            "移動速度がさらに上昇する。",
            3, 0, -230, "lightning_agility_2",
            Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.04))));

        SkillRegistry.register(Skill.active("lightning_quick_step",
            Element.LIGHTNING, "クイックステップ",
            "電光の速さで前方へ瞬時に突進する。",
            4, -80, -300, "lightning_agility_3",
            Items.f_42402_, "lightning_quick_step", 8000, -1));

        // Quick step and bolt dash share the second integer -300 and differ only in sign on the
        // first, -80 and 80. The chains below each keep that first value while the second steps by
        // -80 to -380 and -460.
        SkillRegistry.register(Skill.active("lightning_bolt_dash",
            Element.LIGHTNING, "電光ダッシュ",
            "電撃を纏いながら前方へ突進し、周囲に放電する。",
            5, 80, -300, "lightning_agility_3",
            Items.f_42741_, "lightning_bolt_dash", 10000, -1));

        // This entry continues the bolt dash chain and adds 0.04, the same as agility tier III.
        SkillRegistry.register(Skill.passive("lightning_phase_step",
            Element.LIGHTNING, "フェイズステップ",
            "移動速度が上昇する。",
            5, 80, -380, "lightning_bolt_dash",
            Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.04))));

        SkillRegistry.register(Skill.passive("lightning_momentum",
            Element.LIGHTNING, "電撃の勢い",
            "移動速度がさらに上昇する。",
            6, 80, -460, "lightning_phase_step",
            Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.05))));

        SkillRegistry.register(Skill.passive("lightning_swift_mind",
            Element.LIGHTNING, "電光の思考",
            "移動速度が上昇する。",
            4, -80, -380, "lightning_quick_step",
            Items.f_42501_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.03))));

        SkillRegistry.register(Skill.passive("lightning_static_run",
            Element.LIGHTNING, "帯電走行",
            "移動速度がさらに上昇する。",
            5, -80, -460, "lightning_swift_mind",
            Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.04))));

        // This is the third branch off lightning_agility_3, and its first integer, 0, falls
        // between the -80 and 80 chains. lightning_thunder_step and then lightning_zephyr_run
        // extend it.
        SkillRegistry.register(Skill.active("lightning_afterimage",
            Element.LIGHTNING, "残像",
            "瞬間的に加速して残像を残し、一時的に耐性と速度を得る。",
            6, 0, -380, "lightning_agility_3",
            Items.f_42714_, "lightning_afterimage", 20000, -1));

        SkillRegistry.register(Skill.active("lightning_thunder_step",
            Element.LIGHTNING, "雷鳴の一歩",
            "雷のごとく向いている方向へ飛翔する。",
            7, 0, -460, "lightning_afterimage",
            Items.f_42584_, "lightning_thunder_step", 25000, -1));

        // The 0.05 here ties with lightning_momentum as the largest MULTIPLY_TOTAL amount in the
        // file.
        SkillRegistry.register(Skill.passive("lightning_zephyr_run",
            Element.LIGHTNING, "雷疾の走者",
            "移動速度が大きく上昇する。",
            7, 0, -540, "lightning_thunder_step",
            Items.f_42402_,
            List.of(new PassiveModifier(Attributes.f_22279_, AttributeModifier.Operation.MULTIPLY_TOTAL, 0.05))));

        // =====================================================================
        // 絶縁 (防御)
        // =====================================================================

        SkillRegistry.register(Skill.passive("lightning_insulation_1",
            Element.LIGHTNING, "絶縁体I",
            "防御力が上昇する。",
            2, -150, 0, null,
            Items.f_42469_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1))));

        // The insulation tiers add 1, 1 and 2, 4 in all. lightning_iron_resolve also links to this
        // tier II, so it branches.
        SkillRegistry.register(Skill.passive("lightning_insulation_2",
            Element.LIGHTNING, "絶縁体II",
            null,
            3, -230, 0, "lightning_insulation_1",
            Items.f_42469_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 1))));

        SkillRegistry.register(Skill.passive("lightning_insulation_3",
            Element.LIGHTNING, "絶縁体III",
            "防御力がさらに上昇する。",
            4, -310, 0, "lightning_insulation_2",
            Items.f_42473_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2))));

        // This entry switches to a different Attributes field from the rest of the insulation
        // chain. Together with lightning_aegis its ADDITION amount of 0.05 gives 0.1 over the two
        // entries.
        SkillRegistry.register(Skill.passive("lightning_iron_resolve",
            Element.LIGHTNING, "鉄の意志",
            "ノックバック耐性が上昇する。",
            3, -230, -70, "lightning_insulation_2",
            Items.f_42469_,
            List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))));

        SkillRegistry.register(Skill.passive("lightning_aegis",
            Element.LIGHTNING, "イージス",
            "ノックバック耐性がさらに上昇する。",
            5, -310, -70, "lightning_iron_resolve",
            Items.f_42473_,
            List.of(new PassiveModifier(Attributes.f_22278_, AttributeModifier.Operation.ADDITION, 0.05))));

        // Tier III has two entries linking to it. This one carries the same field on through
        // lightning_body_armor, while lightning_grounded starts a chain on another field.
        SkillRegistry.register(Skill.passive("lightning_iron_body",
            Element.LIGHTNING, "鋼鉄の体",
            "防御力が上昇する。",
            5, -390, 0, "lightning_insulation_3",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2))));

        // This active sits three links below lightning_insulation_2, after lightning_iron_resolve
        // and lightning_aegis. lightning_conductor_shield continues from it.
        SkillRegistry.register(Skill.active("lightning_static_guard",
            Element.LIGHTNING, "静電防御",
            "一時的に強力な耐性を得て、自身を守る。",
            6, -390, -70, "lightning_aegis",
            Items.f_42740_, "lightning_static_guard", 30000, -1));

        // This entry starts a chain on another field under this header, and
        // lightning_adamant_charge continues it with another 1.
        SkillRegistry.register(Skill.passive("lightning_grounded",
            Element.LIGHTNING, "接地",
            "防具強度が上昇する。",
            5, -390, 70, "lightning_insulation_3",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1))));

        SkillRegistry.register(Skill.active("lightning_conductor_shield",
            Element.LIGHTNING, "電導の盾",
            "電気を帯びた防護膜を展開し、耐性を得ながら周囲の敵に電撃を放出する。",
            7, -470, -70, "lightning_static_guard",
            Items.f_42740_, "lightning_conductor_shield", 35000, -1));

        SkillRegistry.register(Skill.passive("lightning_body_armor",
            Element.LIGHTNING, "電鎧",
            "防御力が大きく上昇する。",
            6, -470, 0, "lightning_iron_body",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2))));

        SkillRegistry.register(Skill.passive("lightning_adamant_charge",
            Element.LIGHTNING, "不動の電荷",
            "防具強度が上昇する。",
            6, -470, 70, "lightning_grounded",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1))));

        // Although it sits in this section, this entry uses the same field as the lightning_heart
        // entries. lightning_volt_armor links to it, not to lightning_adamant_charge, whose field
        // it shares.
        SkillRegistry.register(Skill.passive("lightning_surge_defense",
            Element.LIGHTNING, "電撃障壁",
            "最大体力が上昇する。",
            7, -550, 0, "lightning_body_armor",
            Items.f_42747_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 4))));

        SkillRegistry.register(Skill.passive("lightning_volt_armor",
            Element.LIGHTNING, "ボルトアーマー",
            "防具強度がさらに上昇する。",
            7, -550, 70, "lightning_surge_defense",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1))));

        // =====================================================================
        // 幸運
        // =====================================================================

        SkillRegistry.register(Skill.passive("lightning_fortune_1",
            Element.LIGHTNING, "電光の幸運I",
            "幸運が上昇する。",
            3, -150, 220, null,
            Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1))));

        // Unlike the other tier II passives, this one supplies a description.
        SkillRegistry.register(Skill.passive("lightning_fortune_2",
            Element.LIGHTNING, "電光の幸運II",
            "幸運がさらに上昇する。",
            5, -230, 220, "lightning_fortune_1",
            Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1))));

        SkillRegistry.register(Skill.passive("lightning_fortune_3",
            Element.LIGHTNING, "電光の幸運III",
            "幸運が大きく上昇する。",
            6, -310, 220, "lightning_fortune_2",
            Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 2))));

        // This active branches off lightning_fortune_1. lightning_electrostatic_aura links to it,
        // so a luck passive sits below an active.
        SkillRegistry.register(Skill.active("lightning_static_field",
            Element.LIGHTNING, "静電フィールド",
            "周囲に電磁フィールドを展開し、近くの敵の動きを鈍らせる。",
            5, -150, 300, "lightning_fortune_1",
            Items.f_42585_, "lightning_static_field", 18000, -1));

        SkillRegistry.register(Skill.passive("lightning_lucky_strike",
            Element.LIGHTNING, "幸運の一撃",
            "幸運が上昇する。",
            6, -390, 220, "lightning_fortune_3",
            Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1))));

        // Three entries link to lightning_fortune_2: lightning_fortune_3, this one and
        // lightning_rod_calling.
        SkillRegistry.register(Skill.passive("lightning_harvest_storm",
            Element.LIGHTNING, "収穫の嵐",
            "幸運が上昇する。",
            5, -310, 300, "lightning_fortune_2",
            Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1))));

        SkillRegistry.register(Skill.passive("lightning_galvanic_luck",
            Element.LIGHTNING, "ガルバニ幸運",
            "幸運が大きく上昇する。",
            7, -390, 300, "lightning_lucky_strike",
            Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 2))));

        // This entry links to the active lightning_static_field and adds 1, like most luck
        // passives.
        SkillRegistry.register(Skill.passive("lightning_electrostatic_aura",
            Element.LIGHTNING, "静電気のオーラ",
            "幸運が上昇する。",
            5, -150, 380, "lightning_static_field",
            Items.f_42648_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1))));

        SkillRegistry.register(Skill.passive("lightning_rod_calling",
            Element.LIGHTNING, "避雷針の呼び声",
            "幸運が上昇する。",
            6, -230, 300, "lightning_fortune_2",
            Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 1))));

        // Its fifth argument, 8, is the highest in this section. Its ADDITION of 2 matches
        // lightning_fortune_3 and lightning_galvanic_luck.
        SkillRegistry.register(Skill.passive("lightning_fortune_crown",
            Element.LIGHTNING, "幸運の王冠",
            "幸運が大きく上昇する。",
            8, -310, 380, "lightning_harvest_storm",
            Items.f_42586_,
            List.of(new PassiveModifier(Attributes.f_22286_, AttributeModifier.Operation.ADDITION, 2))));

        // =====================================================================
        // 電磁共鳴 (攻撃速度)
        // =====================================================================

        SkillRegistry.register(Skill.passive("lightning_static_charge_1",
            Element.LIGHTNING, "静電荷I",
            "攻撃速度が上昇する。",
            2, 150, 80, null,
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.1))));

        // These tiers add 0.1, 0.1 and 0.15, 0.35 in all. lightning_rapid_strike also links to
        // this tier II.
        SkillRegistry.register(Skill.passive("lightning_static_charge_2",
            Element.LIGHTNING, "静電荷II",
            null,
            3, 230, 80, "lightning_static_charge_1",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.1))));

        // Two actives link to this tier: lightning_chain_pulse and lightning_storm_frenzy.
        SkillRegistry.register(Skill.passive("lightning_static_charge_3",
            Element.LIGHTNING, "静電荷III",
            "攻撃速度がさらに上昇する。",
            4, 310, 80, "lightning_static_charge_2",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.15))));

        SkillRegistry.register(Skill.passive("lightning_rapid_strike",
            Element.LIGHTNING, "電速の一撃",
            "攻撃速度がさらに上昇する。",
            5, 230, 160, "lightning_static_charge_2",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.15))));

        // This side continues into lightning_galvanic_rush, whose ADDITION of 0.2 is the largest
        // amount on this section's field.
        SkillRegistry.register(Skill.active("lightning_chain_pulse",
            Element.LIGHTNING, "連鎖電流",
            "電流の波動を放ち、連鎖して近くの敵にダメージを与える。",
            6, 310, 160, "lightning_static_charge_3",
            Items.f_42585_, "lightning_chain_pulse", 12000, -1));

        SkillRegistry.register(Skill.active("lightning_storm_frenzy",
            Element.LIGHTNING, "嵐の狂乱",
            "電気に満ちた興奮状態となり、一時的に攻撃力と速度を大幅に上昇させる。",
            7, 390, 80, "lightning_static_charge_3",
            Items.f_42686_, "lightning_storm_frenzy", 25000, -1));

        // Two passives link here: lightning_crackle and lightning_thunderous_blow.
        SkillRegistry.register(Skill.passive("lightning_galvanic_rush",
            Element.LIGHTNING, "ガルバニ突進",
            "攻撃速度が大きく上昇する。",
            6, 390, 160, "lightning_chain_pulse",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22283_, AttributeModifier.Operation.ADDITION, 0.2))));

        SkillRegistry.register(Skill.active("lightning_shock_step",
            Element.LIGHTNING, "ショックステップ",
            "電撃と共に突進し、接触した敵の動きを鈍らせる。",
            6, 470, 80, "lightning_storm_frenzy",
            Items.f_42585_, "lightning_shock_step", 15000, -1));

        // Although it sits under this section's header, this entry switches to the field used by
        // the strike entries, as does lightning_thunderous_blow.
        SkillRegistry.register(Skill.passive("lightning_crackle",
            Element.LIGHTNING, "バチバチ",
            "攻撃力が上昇する。",
            6, 390, 240, "lightning_galvanic_rush",
            Items.f_42585_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1))));

        SkillRegistry.register(Skill.passive("lightning_thunderous_blow",
            Element.LIGHTNING, "轟雷の一撃",
            "攻撃力がさらに上昇する。",
            7, 470, 160, "lightning_galvanic_rush",
            Items.f_42686_,
            List.of(new PassiveModifier(Attributes.f_22281_, AttributeModifier.Operation.ADDITION, 1.5))));

        // This entry ends a chain of three actives: lightning_storm_frenzy, lightning_shock_step,
        // then this one.
        SkillRegistry.register(Skill.active("lightning_volt_strike",
            Element.LIGHTNING, "ボルトストライク",
            "強力な単体電撃を前方に放ち、目標に大ダメージを与える。",
            8, 550, 80, "lightning_shock_step",
            Items.f_42686_, "lightning_volt_strike", 20000, -1));

        // Two entries link to lightning_thunderous_blow: this one and the helper's
        // lightning_supercell_strike_active.
        SkillRegistry.register(Skill.active("lightning_thunderclap",
            Element.LIGHTNING, "サンダークラップ",
            "雷鳴を発し、周囲の敵を大きくノックバックさせ発光させる。",
            8, 550, 160, "lightning_thunderous_blow",
            Items.f_42686_, "lightning_thunderclap", 22000, -1));

        // =====================================================================
        // 雷神の心臓 (最大体力)
        // =====================================================================

        SkillRegistry.register(Skill.passive("lightning_heart_1",
            Element.LIGHTNING, "雷神の心臓I",
            "最大体力が上昇する。",
            2, 0, 150, null,
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2))));

        // The heart tiers add 2, 2 and 2, and lightning_surge_vitality then adds 3, so that
        // straight chain sums to 9.
        SkillRegistry.register(Skill.passive("lightning_heart_2",
            Element.LIGHTNING, "雷神の心臓II",
            null,
            3, 0, 230, "lightning_heart_1",
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2))));

        // Three entries link to this tier: lightning_surge_vitality, lightning_electrolyte and
        // lightning_vital_spark.
        SkillRegistry.register(Skill.passive("lightning_heart_3",
            Element.LIGHTNING, "雷神の心臓III",
            "最大体力がさらに上昇する。",
            4, 0, 310, "lightning_heart_2",
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2))));

        SkillRegistry.register(Skill.passive("lightning_surge_vitality",
            Element.LIGHTNING, "電撃の活力",
            "最大体力が上昇する。",
            5, 0, 390, "lightning_heart_3",
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 3))));

        // This side moves off the heart field onto the field used by lightning_grounded.
        // lightning_storm_resilience then moves onto the insulation field.
        SkillRegistry.register(Skill.passive("lightning_electrolyte",
            Element.LIGHTNING, "電解質",
            "防具強度が上昇する。",
            5, 80, 350, "lightning_heart_3",
            Items.f_42473_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1))));

        // Its integer after the key, 60000, is the largest in the file. lightning_heart_of_storm
        // links below it.
        SkillRegistry.register(Skill.active("lightning_recovery_surge",
            Element.LIGHTNING, "電撃回復",
            "電気エネルギーを解放し、大きく体力を回復させ再生効果と衝撃吸収を得る。",
            7, 0, 470, "lightning_surge_vitality",
            Items.f_42747_, "lightning_recovery_surge", 60000, -1));

        SkillRegistry.register(Skill.passive("lightning_storm_resilience",
            Element.LIGHTNING, "嵐への耐性",
            "防御力が上昇する。",
            6, 80, 430, "lightning_electrolyte",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22284_, AttributeModifier.Operation.ADDITION, 2))));

        SkillRegistry.register(Skill.passive("lightning_vital_spark",
            Element.LIGHTNING, "活力の火花",
            "最大体力が上昇する。",
            5, -80, 350, "lightning_heart_3",
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2))));

        SkillRegistry.register(Skill.passive("lightning_living_battery",
            Element.LIGHTNING, "生きた電池",
            "最大体力がさらに上昇する。",
            6, -80, 430, "lightning_vital_spark",
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 2))));

        // 1.5 is the only non-integer amount on this field; every other entry using the field adds
        // 1.
        SkillRegistry.register(Skill.passive("lightning_heart_of_storm",
            Element.LIGHTNING, "嵐の核心",
            "防具強度が大きく上昇する。",
            7, 0, 550, "lightning_recovery_surge",
            Items.f_42747_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1.5))));

        SkillRegistry.register(Skill.passive("lightning_tempest_resilience",
            Element.LIGHTNING, "嵐の守護",
            "防具強度がさらに上昇する。",
            7, 80, 510, "lightning_storm_resilience",
            Items.f_42481_,
            List.of(new PassiveModifier(Attributes.f_22285_, AttributeModifier.Operation.ADDITION, 1))));

        // This entry closes the vital spark chain, and its 3 brings that side to 2 + 2 + 3 = 7
        // beyond the heart tiers.
        SkillRegistry.register(Skill.passive("lightning_thunder_constitution",
            Element.LIGHTNING, "雷の体力",
            "最大体力が大きく上昇する。",
            7, -80, 510, "lightning_living_battery",
            Items.f_42436_,
            List.of(new PassiveModifier(Attributes.f_22276_, AttributeModifier.Operation.ADDITION, 3))));

        // This call comes last so its entries, which link to lightning_overload, lightning_bolt_3,
        // lightning_arc_strike and lightning_thunderous_blow, follow the registration of those
        // ids.
        registerLightningAttackVarietyNodes();
    }

    // =========================================================================
    // 雷属性 攻撃バリエーションノード
    // =========================================================================
    private static void registerLightningAttackVarietyNodes() {
        // Every entry in this method is active, has an id ending in _active, and uses that id
        // without the suffix as its key. Each one links either to an entry from register() or to
        // an earlier entry in this method.
        SkillRegistry.register(Skill.active("lightning_thunder_fist_active",
            Element.LIGHTNING, "雷電拳",
            "至近距離の敵を雷電の拳で強打し、麻痺させる。",
            6, 710, -220, "lightning_overload",
            Items.f_42593_, "lightning_thunder_fist", 12000, -1));

        // This entry continues from lightning_thunder_fist_active and raises the fifth argument
        // from 6 to 7.
        SkillRegistry.register(Skill.active("lightning_plasma_burst_active",
            Element.LIGHTNING, "プラズマ爆発",
            "自身を中心に高温プラズマを爆発させ、周囲の敵に大ダメージを与える。",
            7, 790, -220, "lightning_thunder_fist_active",
            Items.f_42585_, "lightning_plasma_burst", 16000, -1));

        // This starts a second chain from lightning_bolt_3. lightning_spark_barrage_active and
        // then lightning_ball_lightning_active follow, the last with a fifth argument of 9.
        SkillRegistry.register(Skill.active("lightning_chain_lightning_active",
            Element.LIGHTNING, "連鎖雷撃",
            "雷撃を放ち、最大5体の敵に連鎖してダメージを与える。",
            8, 550, -300, "lightning_bolt_3",
            Items.f_42585_, "lightning_chain_lightning", 18000, -1));

        SkillRegistry.register(Skill.active("lightning_spark_barrage_active",
            Element.LIGHTNING, "電撃連弾",
            "3発の電撃弾を扇状に連続発射する。",
            7, 630, -300, "lightning_chain_lightning_active",
            Items.f_42593_, "lightning_spark_barrage", 14000, -1));

        SkillRegistry.register(Skill.active("lightning_ball_lightning_active",
            Element.LIGHTNING, "球雷",
            "強力な球雷を放ち、目標に大ダメージを与える。",
            9, 710, -300, "lightning_spark_barrage_active",
            Items.f_42686_, "lightning_ball_lightning", 20000, -1));

        // This chain starts from lightning_arc_strike. Its next entry lowers the first integer
        // from 390 to 310, while the helper's other chains raise it.
        SkillRegistry.register(Skill.active("lightning_discharge_active",
            Element.LIGHTNING, "全周放電",
            "全方位に電撃を放電し、周囲の全ての敵にダメージを与える。",
            7, 390, -240, "lightning_arc_strike",
            Items.f_42585_, "lightning_discharge", 16000, -1));

        SkillRegistry.register(Skill.active("lightning_emp_blast_active",
            Element.LIGHTNING, "EMP爆発",
            "電磁パルスを爆発させ、周囲の敵を重く鈍足にしダメージを与える。",
            7, 310, -240, "lightning_discharge_active",
            Items.f_42593_, "lightning_emp_blast", 20000, -1));

        // This is the only helper entry with a positive second integer, 240. Its fifth argument,
        // 10, is the highest of any entry except lightning_tempest_avatar.
        SkillRegistry.register(Skill.active("lightning_supercell_strike_active",
            Element.LIGHTNING, "超電磁嵐撃",
            "超巨大な雷撃嵐を呼び起こし、広範囲の敵を壊滅させる。",
            10, 470, 240, "lightning_thunderous_blow",
            Items.f_42686_, "lightning_supercell_strike", 30000, -1));
    }
}
