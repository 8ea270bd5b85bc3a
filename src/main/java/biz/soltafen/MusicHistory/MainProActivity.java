package biz.soltafen.MusicHistory;

/**
 * Main menu once the unlock is owned ("lstate" 1); the purchase itself is checked where it
 * matters, on the locked category's levels.
 */
public class MainProActivity extends MainLiteActivity {
}
