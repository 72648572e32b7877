package net.neoforged.fml.event;

/**
 * Stand-in for FML's IModBusEvent: marks events that are posted on mod buses.
 */
public interface IModBusEvent {
}
