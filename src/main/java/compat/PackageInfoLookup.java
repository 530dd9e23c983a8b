package compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Looks a package up with PackageInfoFlags from API 33 on, and with the int overload below it.
 */
public final class PackageInfoLookup {

	@SuppressWarnings("deprecation")
	public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
		}
		return pm.getPackageInfo(packageName, flags);
	}
}
