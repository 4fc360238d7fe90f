package unnamed;

/**
 * Stand-in for the video template SDK's missing TalneNorConfig (outside code, not served by any
 * registry): the SDK's set of template features; no caller reads any of them.
 */
public class TalneNorConfig {
}
