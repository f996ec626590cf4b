/*
 * Abstract AdBase subtype with no members, used as the bound that AdLoaderProvider requires.
 */
package ads.cache;

abstract public class AdSlot extends AdBase {}
