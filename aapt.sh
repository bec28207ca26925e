#!/bin/bash
# Run by Maven (generate-sources) after it copies the AARs to target/aar/{main,test}: unpacks each
# AAR, puts its classes in target/classes (test AARs: target/test-classes), and has Debian's aapt
# make R.java and target/resources.ap_ from src/main/res and the AARs' res, for Robolectric too.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")"
target=$PWD/target
res=(-S src/main/res)
packages=()
for kind in main test; do
    classes=$target/classes
    [ $kind = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in $(ls "$target"/aar/$kind/*/*.aar | sort); do
        dir=${aar%.aar}
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
        done
        if [ $kind = main ] && [ -d "$dir/res" ]; then
            # aapt 1 does not know the <id name="x"/> shorthand.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=telreno.hitbengalipolligeeti
EOF
