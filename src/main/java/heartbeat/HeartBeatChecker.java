/*
 * Maps a heartbeat tag to an integer code for that tag.
 */
package heartbeat;

public interface HeartBeatChecker {
    int getHeartBeatCode(String str);
}
