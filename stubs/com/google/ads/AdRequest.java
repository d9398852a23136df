// Stand-in for the old ad SDK's request (com.google.ads), which no registry serves.
package com.google.ads;

public class AdRequest {
}
