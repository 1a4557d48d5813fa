/*
 * Names the mod soulphantomhud and holds one static, shared soul count.
 */
package com.example.soulphantomhud;

import net.neoforged.fml.common.Mod;

@Mod("soulphantomhud")
public class SoulPhantomHUDMod {

    public static int currentSouls;
}
