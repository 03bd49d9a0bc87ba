#!/usr/bin/env bash
# The Android steps of the Maven build, which has no plugin for them: unpacks the AARs onto the class
# paths, compiles the app's and the libraries' resources in one aapt pass (R.java and the resource
# APK that Robolectric reads), and builds native-lib with gcc from the settings in pom.xml.
# Arguments: target directory, java.home, backend URL, IV, key.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=$1 jhome=$2 url=$3 iv=$4 key=$5
rm -rf "$target/aar" "$target/res" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/native" "$target/generated-sources/r"

res=() pkgs=()
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  dest=$target/test-classes
  [ -e "$target/aars/main/$name.aar" ] && dest=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# The Firebase database URL is the backend setting too.
cp -r "$base/src/main/res" "$target/res"
sed -i "s|\${backend.url}|$url|g" "$target/res/values/strings.xml"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$target/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.evvavan.videossongs\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"

gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
  -DBASE_URL="\"$url\"" -DCRYPT_IV="\"$iv\"" -DCRYPT_KEY="\"$key\"" \
  -o "$target/native/libnative-lib.so" "$base/src/main/cpp/native-lib.cpp"
