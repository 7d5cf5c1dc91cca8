// The README's start: the host starts the game with the mod, one player joins, some ticks run and the frame is saved as a PNG. What the mod logs is printed as it goes.
package host;

import java.nio.file.Path;

public final class Example {
    private Example() {}

    public static void main(String[] args) {
        Game game = Game.get();
        game.join("Player");
        game.tick(20);
        game.renderFrame();
        Path png = game.saveFrame(Path.of("frame.png")).toAbsolutePath();
        System.out.println("Frame saved to " + png);
        System.exit(0);
    }
}
