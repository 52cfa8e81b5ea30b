// Stand-in for the game (Forge Mod Loader): an event on the bus.
package cpw.mods.fml.common.eventhandler;

/**
 * Unlike FML's Event, this has no cancelling and no result.
 */
public class Event {
}
