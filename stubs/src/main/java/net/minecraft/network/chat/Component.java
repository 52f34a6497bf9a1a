// Plain stand-in for the host, not the game.
package net.minecraft.network.chat;

/** Text as given; a translatable component reads as its key, as no language is loaded. */
public interface Component {
    String getString();

    static Component literal(String text) {
        return new Text(text);
    }

    static Component translatable(String key) {
        return new Text(key);
    }

    record Text(String text) implements Component {
        @Override
        public String getString() {
            return text;
        }
    }
}
