#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class paths, and has Debian's aapt make R and the
# resource apk that Robolectric reads. Skipped when nothing it reads changed.
set -euo pipefail
t=target gen=target/generated-sources/r
find src/main/res src/main/AndroidManifest.xml $t/aars -newer $t/aapt.stamp 2>/dev/null | grep -q . || [ ! -f $t/aapt.stamp ] || exit 0
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $gen
res=(-S src/main/res) pkgs=com.elbevio.lib.net
for aar in $t/aars/*/*.aar; do
    d=$t/aar/$(basename "$aar" .aar) out=$t/classes
    [[ $aar == */test/* ]] && out=$t/test-classes
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
    if [ -d "$d/res" ]; then
        # Old aapt takes ids in values files only as <item type="id">.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    [ ! -s "$d/R.txt" ] || pkgs+=:$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J $gen -F $t/resources.apk --extra-packages $pkgs
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.alex.ad\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.apk" > $t/test-classes/com/android/tools/test_config.properties
touch $t/aapt.stamp
