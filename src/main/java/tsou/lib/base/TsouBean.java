package tsou.lib.base;

import java.io.Serializable;

/**
 * Base of the beans; Serializable, so a bean can travel in an Intent.
 */
public class TsouBean implements Serializable {
}
