// Stand-in for the first of an SDK's two option types; only held.
package sdk;

public final class FirstOption {
}
