/*
 * Runs the mod outside the game: it builds the game object from an optional username and player
 * id, loads the mod through startMod, asks ClientTip to queue two tips, then drives 100 frames by
 * posting an END client tick and an END render tick to the shared event bus. The ClientProxy that
 * loading registers on that bus reacts to both events. main only watches
 * ClientTip.currentClientTip and prints each change.
 */
package ru.quateria.tip.example;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Session;

import ru.quateria.tip.TipMod;
import ru.quateria.tip.client.ClientProxy;
import ru.quateria.tip.client.ClientTip;
import ru.quateria.tip.common.CommonProxy;

/** Does the game's part: makes the game, starts the mod as Forge does, queues two tips and runs frames. */
public class TipExample {

    public static void main(String[] args) throws Exception {
        // The constructor sets the instance that Minecraft.func_71410_x returns, which ClientProxy
        // uses to render, so it must run before startMod.
        new Minecraft(new Session(args.length > 0 ? args[0] : "Player", args.length > 1 ? args[1] : "0"), 854, 480);
        startMod();
        ClientTip.createNotification("tip.welcome", "welcome");
        ClientTip.createNotification(new ClientTip("tip.colours", "Colours", "&aGreen&r, &lbold&r and a plain & sign.", null));
        ClientTip shown = null;
        for (int frame = 0; frame < 100; ++frame) {
            // The client tick comes before the render tick, so a tip promoted on this tick is
            // drawn in the same frame.
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            // This compares references, so a line is printed only when a different tip, or none,
            // becomes current.
            if (shown != ClientTip.currentClientTip) {
                shown = ClientTip.currentClientTip;
                System.out.println(null == shown ? "no tip shown" : "shown: " + shown.tipID + " " + shown.title);
            }
            FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0F));
            if (frame == 40) {
                // This adds one pending press to the close key. If no tip is shown at that moment,
                // the press stays pending and closes the next tip one tick after it appears.
                KeyBinding.func_74507_a(ClientProxy.closeTip.func_151463_i());
            }
        }
    }

    /** Sets the proxy that @SidedProxy names for the client, then calls the mod's loading handlers in order. */
    public static void startMod() throws ReflectiveOperationException {
        TipMod mod = new TipMod();
        // This reads the class name as Forge would on the client, and getField needs proxy to stay
        // public.
        String clientSide = TipMod.class.getField("proxy").getAnnotation(SidedProxy.class).clientSide();
        // The named class needs a public no-argument constructor and must be a CommonProxy, or the
        // cast throws.
        TipMod.proxy = (CommonProxy) Class.forName(clientSide).newInstance();
        // The order matters: preInit loads the seen tips, and init registers the key and the tick
        // handlers.
        mod.preInit(new FMLPreInitializationEvent());
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
    }
}
