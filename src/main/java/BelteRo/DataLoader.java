package BelteRo;

import java.io.InputStream;

/**
 * Where Res reads resources from when set as Res.pc_loader.
 */
public interface DataLoader {
    InputStream getResourceAsStream(String name);
}
