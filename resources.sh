#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the classpath,
# adapts their resources for Debian's aapt and builds R and target/resources.ap_ in one run.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/res" "$t/generated-sources/r"
dirs=() packages=()
for aar in "$t"/aar/*.aar; do
    x="${aar%.aar}"
    rm -rf "$x" && mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$t/classes"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    [ -d "$x/res" ] || continue
    r="$t/res/$(basename "$x")"
    cp -r "$x/res" "$r"
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    dirs+=(-S "$r")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
