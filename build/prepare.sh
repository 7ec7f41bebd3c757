#!/usr/bin/env bash
# Puts the AARs' classes on the class path and compiles the app's res with the libraries' res through aapt:
# an R for every package that the code or a library imports, and the .ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.garrilix.walk:com.garrilix.answer:com.garrilix.zlwz_main:com.garrilix.common:com.common.withdraw"

mkdir -p $T/classes $T/generated-sources/r $T/aar-res
packages=$APP_PACKAGES
res_args=(-S src/main/res)
for file in $T/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    aar=$T/aars/$name/
    [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        rm -rf $T/aar-res/$name && cp -r "$aar/res" $T/aar-res/$name
        # Debian's aapt (API 29) reads neither <id name/> nor an android: attr redeclared with a format.
        find $T/aar-res/$name -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        # Nor an @id/ that a layout uses before the layout that declares it.
        find $T/aar-res/$name -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S $T/aar-res/$name)
    fi
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/app.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.garrilix.zlwz
PROPS
